<?php
// Stand-in for the lab's simulation script myFile.php (Complementary CMOS), served by php -S.
// exp1 posts comp= eleven values joined by "_": Nmos_l, Nmos_w, Capacitance (pF), Resistance (the
// current source, mA), DC_vol (V), AC_vol (mV), AC_freq (GHz), Pmos_l, Pmos_w, Pmos_l_2, Pmos_w_2.
// This writes a two-stage buffer netlist, has Debian's ngspice sweep the input from 0 to 1.8 V in
// batch mode, and leaves the curve in outfile, where exp1's graph reads it: lines up to "Values:",
// then seven lines a point (index, label, sweep, label, V_out, label, V_in). A value ngspice cannot
// read, or a failed run, answers with an error status and leaves outfile as it was.
// exp1_pseudo_simulate.php sets $pseudo and runs this same code.

function fail($status, $message)
{
    http_response_code($status);
    exit($message . "\n");
}

$pseudo = $pseudo ?? false;
$v = explode('_', $_POST['comp'] ?? '');
if (count($v) != 11) {
    fail(400, 'comp needs 11 values joined by "_"');
}
$unit = ['', '', 'p', 'm', '', 'm', 'G', '', '', '', ''];
foreach ($v as $i => $x) {
    if (!preg_match('/^(\d+\.?\d*|\.\d+)(e[-+]?\d+)?([a-z]*)$/i', $x, $m)) {
        fail(400, "value " . ($i + 1) . " is not a number ngspice can read: $x");
    }
    $v[$i] = $m[3] === '' ? $x . $unit[$i] : $x;
}
[$nl, $nw, $c, $iload, $vdc, $vac, $f, $pl, $pw, $pl2, $pw2] = $v;
// Pseudo NMOS: both PMOS loads have their gates tied to ground.
$gate1 = $pseudo ? '0' : 'in';
$gate2 = $pseudo ? '0' : 'mid';
$data = __DIR__ . '/buffer.dat';
$netlist = <<<CIR
* two-stage buffer
vdd vdd 0 dc $vdc
vin in 0 dc 0 ac $vac sin(0 $vac $f)
mp1 mid $gate1 vdd vdd pch l=$pl w=$pw
mn1 mid in 0 0 nch l=$nl w=$nw
mp2 out $gate2 vdd vdd pch l=$pl2 w=$pw2
mn2 out mid 0 0 nch l=$nl w=$nw
cl out 0 $c
il out 0 $iload
.model nch nmos level=1 vto=0.4 kp=200u
.model pch pmos level=1 vto=-0.4 kp=80u
.control
dc vin 0 1.8 0.012
wrdata $data v(out) v(in)
quit
.endc
.end

CIR;
file_put_contents(__DIR__ . '/buffer.cir', $netlist);
@unlink($data);
exec('ngspice -b ' . escapeshellarg(__DIR__ . '/buffer.cir') . ' 2>&1', $log, $status);
$rows = is_file($data) ? file($data, FILE_IGNORE_NEW_LINES | FILE_SKIP_EMPTY_LINES) : [];
if (count($rows) != 151) {
    fail(500, "ngspice gave no curve:\n" . implode("\n", $log));
}
$out = "Title: two-stage buffer\nPlotname: DC transfer characteristic\nNo. Points: 151\nValues:\n";
foreach ($rows as $k => $row) {
    [$sweep, $vout, , $vin] = preg_split('/\s+/', trim($row));
    $out .= "$k\nsweep\n$sweep\nv(out)\n$vout\nv(in)\n$vin\n";
}
file_put_contents(__DIR__ . '/outfile.new', $out);
rename(__DIR__ . '/outfile.new', __DIR__ . '/outfile');
echo "simulated 151 points\n";
