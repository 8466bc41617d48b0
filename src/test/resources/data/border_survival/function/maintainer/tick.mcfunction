scoreboard players add maintainerRuns bin 1
