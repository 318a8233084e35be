<?php
// Stand-in for the lab's exp1_pseudo_simulate.php (Pseudo NMOS): the buffer of myFile.php with
// pseudo-NMOS loads, simulated by the same code.
$pseudo = true;
require __DIR__ . '/myFile.php';
