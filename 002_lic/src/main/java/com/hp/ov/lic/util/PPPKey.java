/*
 * Holds a fixed two-column table of 98 rows and hands out single entries by row and column. The
 * constructor fills every row, and getKeyValue reads one cell directly with no search, so callers
 * must already know the row for a character. Column 0 lists character codes and column 1 the value
 * paired with each.
 */
package com.hp.ov.lic.util;

/**
 * Substitution key table used for encryption and decryption of PPP <-> PDS communication.
 * The first column holds the character code, the second its substitute.
 */
public class PPPKey {
	/**
	 * 98 rows by 2 columns; row order matters because callers address entries by row index, not by
	 * character code.
	 */
	private int[][] intUniKey;

	/**
	 * Every row is filled here, so getKeyValue never returns an unset zero cell.
	 */
	public PPPKey() {
		// The row count must match the number of assignments below; a smaller array would make a
		// later assignment throw ArrayIndexOutOfBoundsException.
		intUniKey = new int[98][2];
		// Substitute values are placeholders; supply the deployment's key table.
		intUniKey[0][0]= 32	;intUniKey[0][1]=32	;
		// Rows 0 to 95 list the codes 32 to 127 in order, so row i holds code i + 32, e.g. row 33
		// holds 65.
		intUniKey[1][0]= 33	;intUniKey[1][1]=33	;
		intUniKey[2][0]= 34	;intUniKey[2][1]=34	;
		intUniKey[3][0]= 35	;intUniKey[3][1]=35	;
		intUniKey[4][0]= 36	;intUniKey[4][1]=36	;
		intUniKey[5][0]= 37	;intUniKey[5][1]=37	;
		intUniKey[6][0]= 38	;intUniKey[6][1]=38	;
		intUniKey[7][0]= 39	;intUniKey[7][1]=39	;
		intUniKey[8][0]= 40	;intUniKey[8][1]=40	;
		intUniKey[9][0]= 41	;intUniKey[9][1]=41	;
		intUniKey[10][0]= 42;intUniKey[10][1]=42;
		intUniKey[11][0]= 43	;intUniKey[11][1]=43	;
		intUniKey[12][0]= 44	;intUniKey[12][1]=44	;
		intUniKey[13][0]= 45	;intUniKey[13][1]=45	;
		intUniKey[14][0]= 46	;intUniKey[14][1]=46	;
		intUniKey[15][0]= 47	;intUniKey[15][1]=47	;
		intUniKey[16][0]= 48	;intUniKey[16][1]=48	;
		intUniKey[17][0]= 49	;intUniKey[17][1]=49	;
		intUniKey[18][0]= 50	;intUniKey[18][1]=50	;
		intUniKey[19][0]= 51	;intUniKey[19][1]=51	;
		intUniKey[20][0]= 52	;intUniKey[20][1]=52	;
		intUniKey[21][0]= 53	;intUniKey[21][1]=53	;
		intUniKey[22][0]= 54	;intUniKey[22][1]=54	;
		intUniKey[23][0]= 55	;intUniKey[23][1]=55	;
		intUniKey[24][0]= 56	;intUniKey[24][1]=56	;
		intUniKey[25][0]= 57	;intUniKey[25][1]=57	;
		intUniKey[26][0]= 58	;intUniKey[26][1]=58	;
		intUniKey[27][0]= 59	;intUniKey[27][1]=59	;
		intUniKey[28][0]= 60	;intUniKey[28][1]=60	;
		intUniKey[29][0]= 61	;intUniKey[29][1]=61	;
		intUniKey[30][0]= 62	;intUniKey[30][1]=62	;
		intUniKey[31][0]= 63	;intUniKey[31][1]=63	;
		intUniKey[32][0]= 64	;intUniKey[32][1]=64	;
		intUniKey[33][0]= 65	;intUniKey[33][1]=65	;
		intUniKey[34][0]= 66	;intUniKey[34][1]=66	;
		intUniKey[35][0]= 67	;intUniKey[35][1]=67	;
		intUniKey[36][0]= 68	;intUniKey[36][1]=68	;
		intUniKey[37][0]= 69	;intUniKey[37][1]=69	;
		intUniKey[38][0]= 70	;intUniKey[38][1]=70	;
		intUniKey[39][0]= 71	;intUniKey[39][1]=71	;
		intUniKey[40][0]= 72	;intUniKey[40][1]=72	;
		intUniKey[41][0]= 73	;intUniKey[41][1]=73	;
		intUniKey[42][0]= 74	;intUniKey[42][1]=74	;
		intUniKey[43][0]= 75	;intUniKey[43][1]=75	;
		intUniKey[44][0]= 76	;intUniKey[44][1]=76	;
		intUniKey[45][0]= 77	;intUniKey[45][1]=77	;
		intUniKey[46][0]= 78	;intUniKey[46][1]=78	;
		intUniKey[47][0]= 79	;intUniKey[47][1]=79	;
		intUniKey[48][0]= 80	;intUniKey[48][1]=80	;
		intUniKey[49][0]= 81	;intUniKey[49][1]=81	;
		intUniKey[50][0]= 82	;intUniKey[50][1]=82	;
		intUniKey[51][0]= 83	;intUniKey[51][1]=83	;
		intUniKey[52][0]= 84	;intUniKey[52][1]=84	;
		intUniKey[53][0]= 85	;intUniKey[53][1]=85	;
		intUniKey[54][0]= 86	;intUniKey[54][1]=86	;
		intUniKey[55][0]= 87	;intUniKey[55][1]=87	;
		intUniKey[56][0]= 88	;intUniKey[56][1]=88	;
		intUniKey[57][0]= 89	;intUniKey[57][1]=89	;
		intUniKey[58][0]= 90	;intUniKey[58][1]=90	;
		intUniKey[59][0]= 91	;intUniKey[59][1]=91	;
		intUniKey[60][0]= 92	;intUniKey[60][1]=92	;
		intUniKey[61][0]= 93	;intUniKey[61][1]=93	;
		intUniKey[62][0]= 94	;intUniKey[62][1]=94	;
		intUniKey[63][0]= 95	;intUniKey[63][1]=95	;
		intUniKey[64][0]= 96	;intUniKey[64][1]=96	;
		intUniKey[65][0]= 97	;intUniKey[65][1]=97	;
		intUniKey[66][0]= 98	;intUniKey[66][1]=98	;
		intUniKey[67][0]= 99	;intUniKey[67][1]=99	;
		intUniKey[68][0]= 100	;intUniKey[68][1]=100	;
		intUniKey[69][0]= 101	;intUniKey[69][1]=101	;
		intUniKey[70][0]= 102	;intUniKey[70][1]=102	;
		intUniKey[71][0]= 103	;intUniKey[71][1]=103	;
		intUniKey[72][0]= 104	;intUniKey[72][1]=104	;
		intUniKey[73][0]= 105	;intUniKey[73][1]=105	;
		intUniKey[74][0]= 106	;intUniKey[74][1]=106	;
		intUniKey[75][0]= 107	;intUniKey[75][1]=107	;
		intUniKey[76][0]= 108	;intUniKey[76][1]=108	;
		intUniKey[77][0]= 109	;intUniKey[77][1]=109	;
		intUniKey[78][0]= 110	;intUniKey[78][1]=110	;
		intUniKey[79][0]= 111	;intUniKey[79][1]=111	;
		intUniKey[80][0]= 112	;intUniKey[80][1]=112	;
		intUniKey[81][0]= 113	;intUniKey[81][1]=113	;
		intUniKey[82][0]= 114	;intUniKey[82][1]=114	;
		intUniKey[83][0]= 115	;intUniKey[83][1]=115	;
		intUniKey[84][0]= 116	;intUniKey[84][1]=116	;
		intUniKey[85][0]= 117	;intUniKey[85][1]=117	;
		intUniKey[86][0]= 118	;intUniKey[86][1]=118	;
		intUniKey[87][0]= 119	;intUniKey[87][1]=119	;
		intUniKey[88][0]= 120	;intUniKey[88][1]=120	;
		intUniKey[89][0]= 121	;intUniKey[89][1]=121	;
		intUniKey[90][0]= 122	;intUniKey[90][1]=122	;
		intUniKey[91][0]= 123	;intUniKey[91][1]=123	;
		intUniKey[92][0]= 124	;intUniKey[92][1]=124	;
		intUniKey[93][0]= 125	;intUniKey[93][1]=125	;
		intUniKey[94][0]= 126	;intUniKey[94][1]=126	;
		intUniKey[95][0]= 127	;intUniKey[95][1]=127	;
		// The last two rows hold the carriage return (13) and line feed (10), outside the ordered
		// 32 to 127 run, so a character's row cannot be computed as code - 32 for these two.
		intUniKey[96][0]= 13	;intUniKey[96][1]=13	;
		intUniKey[97][0]= 10	;intUniKey[97][1]=10	;
	}

	/**
	 * This method is used to provide integer key value for encryption and decryption of data.
	 * @param index row of the key table.
	 * @param maleFemale column of the key table: 0 for the character code, 1 for its substitute.
	 */
	public int getKeyValue(int index,int maleFemale){
		// Index must be 0 to 97 and maleFemale 0 or 1; any other value throws
		// ArrayIndexOutOfBoundsException rather than returning a default.
		return intUniKey[index][maleFemale];
	}
}
