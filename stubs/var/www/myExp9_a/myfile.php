<?php
// Stand-in for the lab's /var/www/myExp9_a/myfile.php. exp1's plot posts its points as "val="
// followed by the URL-encoded pair "time V_out\n", once a point; this stores the pairs, one a
// line, in values.txt beside it, where exp1_fullgraph.php reads them.
$pairs = [];
foreach (explode('val=', file_get_contents('php://input')) as $item) {
    $item = trim(urldecode($item));
    if ($item !== '') {
        $pairs[] = $item;
    }
}
file_put_contents(__DIR__ . '/values.txt', $pairs ? implode("\n", $pairs) . "\n" : '');
echo count($pairs), " values stored\n";
