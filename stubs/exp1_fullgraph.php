<?php
// Stand-in for the lab's exp1_fullgraph.php, which exp1 opens for Full Graph and Layout: draws the
// points that the plot stored through var/www/myExp9_a/myfile.php as a full-size graph of V_out
// against the input sweep, or says there are none yet.
$file = __DIR__ . '/var/www/myExp9_a/values.txt';
$points = [];
foreach (is_file($file) ? file($file, FILE_IGNORE_NEW_LINES | FILE_SKIP_EMPTY_LINES) : [] as $line) {
    [$vin, $vout] = explode(' ', $line);
    $points[] = round(60 + 500 * $vin, 1) . ',' . round(540 - 250 * $vout, 1);
}
?>
<!DOCTYPE html>
<html>
<head><title>Output Exp 1</title></head>
<body>
<h1>Output of the buffer</h1>
<?php if (!$points) { ?>
<p>No values yet: simulate the circuit first.</p>
<?php } else { ?>
<svg width="1000" height="600" font-size="12">
<line x1="60" y1="540" x2="960" y2="540" stroke="black"/>
<line x1="60" y1="40" x2="60" y2="540" stroke="black"/>
<?php for ($k = 1; $k <= 9; $k++) { ?>
<text x="<?= 60 + 100 * $k ?>" y="560" text-anchor="middle"><?= sprintf('%.1f', 0.2 * $k) ?></text>
<text x="50" y="<?= 544 - 50 * $k ?>" text-anchor="end"><?= sprintf('%.1f', 0.2 * $k) ?></text>
<?php } ?>
<text x="510" y="590" text-anchor="middle">Vin (volt)</text>
<text x="10" y="30">Vout (volt)</text>
<polyline points="<?= implode(' ', $points) ?>" fill="none" stroke="red" stroke-width="2"/>
</svg>
<?php } ?>
</body>
</html>
