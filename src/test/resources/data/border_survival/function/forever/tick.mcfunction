scoreboard players add borderSize bin 1
