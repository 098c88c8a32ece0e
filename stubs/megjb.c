/*
 * Stand-in for native library megjb of the China Mobile carrier billing SDK, which can't be had
 * here. MainApp only loads it and calls nothing in it.
 */
int megjb_stand_in;
