scoreboard players add foreverRuns bin 1
