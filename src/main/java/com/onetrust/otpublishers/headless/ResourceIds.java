/*
 * Gathers view ids as public static int constants that callers read by name; there are no methods,
 * no mutable state and no call order to respect. The first part is 468 literal values in 52 letter
 * groups of nine, and the second is a set of named fields that copy entries of R.id. The literal
 * fields are compile-time constants, so Java copies their values into every class that reads them
 * and lets them serve as switch case labels. A changed value reaches those reading classes only
 * once they are recompiled.
 */
package com.onetrust.otpublishers.headless;

/**
 * Being abstract, the class cannot be created with new, yet it keeps the implicit constructor and
 * so can be extended; a subclass would see these same final fields, not its own copies, and could
 * not change them.
 */
public abstract class ResourceIds {
    /**
     * Each letter a to z, then A to Z, has nine names: the bare one and the ones suffixed 0 to 7.
     * The values strictly increase with no repeats when read column by column: bare names first
     * from resIda to resIdZ, then the 0-suffixed names in the same letter order, and so on up to
     * 7. The run starts here at 2131427351, and no two names share a value.
     */
    public static final int resIda = 2131427351;
    /**
     * Opens the 0 column one above resIdZ, 2131427497 + 1 = 2131427498, so the run carries
     * straight on from the bare names.
     */
    public static final int resIda0 = 2131427498;
    /**
     * Opens the 1 column at 2131427658, again one above the last entry of the previous column,
     * resIdZ0 at 2131427657.
     */
    public static final int resIda1 = 2131427658;
    /**
     * Starts the 2 column; resIdZ1 is 2131428039, so this value is that plus one.
     */
    public static final int resIda2 = 2131428040;
    /**
     * Starts the 3 column at 2131428504, directly after resIdZ2's 2131428503.
     */
    public static final int resIda3 = 2131428504;
    /**
     * Starts the 4 column; resIdZ3 is 2131428562, one below this.
     */
    public static final int resIda4 = 2131428563;
    /**
     * Starts the 5 column at 2131428767, following resIdZ4 at 2131428766.
     */
    public static final int resIda5 = 2131428767;
    /**
     * Starts the 6 column, one above resIdZ5 at 2131429146.
     */
    public static final int resIda6 = 2131429147;
    /**
     * Starts the last column; resIdZ6 is 2131429205, and the column ends with resIdZ7 as the
     * largest value in the class.
     */
    public static final int resIda7 = 2131429206;

    /**
     * Java names are case-sensitive, so resIdb (2131427352) and resIdB (2131427445) are two fields
     * with different values; the same holds for each lowercase and uppercase pair, and a search
     * that ignores case will match both.
     */
    public static final int resIdb = 2131427352;
    public static final int resIdb0 = 2131427499;
    public static final int resIdb1 = 2131427659;
    public static final int resIdb2 = 2131428041;
    public static final int resIdb3 = 2131428505;
    public static final int resIdb4 = 2131428564;
    /**
     * resIdb5 is 2131428769 while resIda5 is 2131428767, so 2131428768 belongs to no name here;
     * neighbouring names are not always one apart, and no value can be derived from another by
     * adding a fixed step.
     */
    public static final int resIdb5 = 2131428769;
    public static final int resIdb6 = 2131429148;
    public static final int resIdb7 = 2131429207;

    public static final int resIdc = 2131427353;
    public static final int resIdc0 = 2131427500;
    /**
     * Jumps 15 above resIdb1, from 2131427659 to 2131427674; gaps like this appear in every
     * column, at different letters.
     */
    public static final int resIdc1 = 2131427674;
    public static final int resIdc2 = 2131428042;
    public static final int resIdc3 = 2131428506;
    public static final int resIdc4 = 2131428566;
    public static final int resIdc5 = 2131428771;
    public static final int resIdc6 = 2131429149;
    public static final int resIdc7 = 2131429208;

    public static final int resIdd = 2131427354;
    public static final int resIdd0 = 2131427503;
    public static final int resIdd1 = 2131427675;
    public static final int resIdd2 = 2131428043;
    public static final int resIdd3 = 2131428507;
    public static final int resIdd4 = 2131428567;
    public static final int resIdd5 = 2131428772;
    public static final int resIdd6 = 2131429150;
    public static final int resIdd7 = 2131429209;


    public static final int resIde = 2131427355;
    public static final int resIde0 = 2131427504;
    public static final int resIde1 = 2131427676;
    /**
     * 2131428046 is three above resIdd2, and resIdf2 is another 13 higher, so steps within one
     * column vary.
     */
    public static final int resIde2 = 2131428046;
    public static final int resIde3 = 2131428508;
    public static final int resIde4 = 2131428569;
    public static final int resIde5 = 2131428773;
    public static final int resIde6 = 2131429151;
    public static final int resIde7 = 2131429210;

    public static final int resIdf = 2131427356;
    public static final int resIdf0 = 2131427505;
    public static final int resIdf1 = 2131427677;
    /**
     * resIdf2 at 2131428059 is followed by resIdg2 at 2131428060, back to a step of one after the
     * gap of 13.
     */
    public static final int resIdf2 = 2131428059;
    public static final int resIdf3 = 2131428509;
    public static final int resIdf4 = 2131428570;
    public static final int resIdf5 = 2131428774;
    public static final int resIdf6 = 2131429152;
    public static final int resIdf7 = 2131429211;

    public static final int resIdg = 2131427357;
    public static final int resIdg0 = 2131427507;
    public static final int resIdg1 = 2131427678;
    public static final int resIdg2 = 2131428060;
    public static final int resIdg3 = 2131428510;
    public static final int resIdg4 = 2131428571;
    public static final int resIdg5 = 2131428775;
    public static final int resIdg6 = 2131429153;
    public static final int resIdg7 = 2131429222;

    public static final int resIdh = 2131427358;
    public static final int resIdh0 = 2131427508;
    public static final int resIdh1 = 2131427679;
    public static final int resIdh2 = 2131428066;
    public static final int resIdh3 = 2131428512;
    public static final int resIdh4 = 2131428572;
    public static final int resIdh5 = 2131428776;
    public static final int resIdh6 = 2131429154;
    public static final int resIdh7 = 2131429231;

    public static final int resIdi = 2131427359;
    public static final int resIdi0 = 2131427511;
    /**
     * One of the wider gaps: 2131427766 sits 87 above resIdh1 at 2131427679.
     */
    public static final int resIdi1 = 2131427766;
    public static final int resIdi2 = 2131428094;
    public static final int resIdi3 = 2131428514;
    public static final int resIdi4 = 2131428573;
    public static final int resIdi5 = 2131428777;
    public static final int resIdi6 = 2131429155;
    public static final int resIdi7 = 2131429232;

    public static final int resIdj = 2131427360;
    public static final int resIdj0 = 2131427513;
    public static final int resIdj1 = 2131427806;
    public static final int resIdj2 = 2131428095;
    public static final int resIdj3 = 2131428515;
    public static final int resIdj4 = 2131428574;
    public static final int resIdj5 = 2131428778;
    public static final int resIdj6 = 2131429156;
    public static final int resIdj7 = 2131429239;

    public static final int resIdk = 2131427361;
    public static final int resIdk0 = 2131427514;
    public static final int resIdk1 = 2131427807;
    public static final int resIdk2 = 2131428096;
    public static final int resIdk3 = 2131428516;
    public static final int resIdk4 = 2131428575;
    public static final int resIdk5 = 2131428779;
    public static final int resIdk6 = 2131429157;
    public static final int resIdk7 = 2131429240;

    public static final int resIdl = 2131427362;
    public static final int resIdl0 = 2131427515;
    public static final int resIdl1 = 2131427808;
    public static final int resIdl2 = 2131428097;
    public static final int resIdl3 = 2131428517;
    /**
     * resIdl4 at 2131428586 is 11 above resIdk4's 2131428575, after the 4 column had moved by one
     * or two per letter since resIda4.
     */
    public static final int resIdl4 = 2131428586;
    public static final int resIdl5 = 2131428781;
    public static final int resIdl6 = 2131429158;
    public static final int resIdl7 = 2131429241;

    public static final int resIdm = 2131427363;
    public static final int resIdm0 = 2131427516;
    public static final int resIdm1 = 2131427809;
    public static final int resIdm2 = 2131428098;
    public static final int resIdm3 = 2131428519;
    public static final int resIdm4 = 2131428587;
    public static final int resIdm5 = 2131428784;
    public static final int resIdm6 = 2131429159;
    public static final int resIdm7 = 2131429242;

    public static final int resIdn = 2131427364;
    public static final int resIdn0 = 2131427523;
    public static final int resIdn1 = 2131427810;
    public static final int resIdn2 = 2131428099;
    public static final int resIdn3 = 2131428520;
    public static final int resIdn4 = 2131428588;
    /**
     * resIdn5 is 2131428794, ten above resIdm5 at 2131428784.
     */
    public static final int resIdn5 = 2131428794;
    public static final int resIdn6 = 2131429161;
    public static final int resIdn7 = 2131429243;

    public static final int resIdo = 2131427365;
    public static final int resIdo0 = 2131427560;
    public static final int resIdo1 = 2131427811;
    public static final int resIdo2 = 2131428100;
    public static final int resIdo3 = 2131428521;
    public static final int resIdo4 = 2131428589;
    public static final int resIdo5 = 2131428796;
    public static final int resIdo6 = 2131429162;
    public static final int resIdo7 = 2131429244;

    public static final int resIdp = 2131427366;
    public static final int resIdp0 = 2131427561;
    public static final int resIdp1 = 2131427812;
    public static final int resIdp2 = 2131428101;
    public static final int resIdp3 = 2131428522;
    public static final int resIdp4 = 2131428590;
    public static final int resIdp5 = 2131428804;
    public static final int resIdp6 = 2131429163;
    public static final int resIdp7 = 2131429245;

    public static final int resIdq = 2131427367;
    public static final int resIdq0 = 2131427562;
    public static final int resIdq1 = 2131427813;
    public static final int resIdq2 = 2131428102;
    public static final int resIdq3 = 2131428523;
    public static final int resIdq4 = 2131428591;
    public static final int resIdq5 = 2131428805;
    public static final int resIdq6 = 2131429164;
    public static final int resIdq7 = 2131429246;

    public static final int resIdr = 2131427368;
    public static final int resIdr0 = 2131427563;
    public static final int resIdr1 = 2131427814;
    public static final int resIdr2 = 2131428103;
    public static final int resIdr3 = 2131428524;
    public static final int resIdr4 = 2131428594;
    /**
     * 2131428837 sits 32 above resIdq5's 2131428805, and resIds5 then adds another 15.
     */
    public static final int resIdr5 = 2131428837;
    public static final int resIdr6 = 2131429165;
    public static final int resIdr7 = 2131429247;

    public static final int resIds = 2131427369;
    public static final int resIds0 = 2131427564;
    public static final int resIds1 = 2131427815;
    public static final int resIds2 = 2131428114;
    public static final int resIds3 = 2131428525;
    public static final int resIds4 = 2131428595;
    public static final int resIds5 = 2131428852;
    public static final int resIds6 = 2131429166;
    public static final int resIds7 = 2131429248;

    public static final int resIdt = 2131427370;
    public static final int resIdt0 = 2131427565;
    public static final int resIdt1 = 2131427816;
    /**
     * resIdt2 at 2131428158 is 44 above resIds2 at 2131428114.
     */
    public static final int resIdt2 = 2131428158;
    public static final int resIdt3 = 2131428526;
    public static final int resIdt4 = 2131428602;
    public static final int resIdt5 = 2131428853;
    public static final int resIdt6 = 2131429168;
    public static final int resIdt7 = 2131429249;

    public static final int resIdu = 2131427371;
    public static final int resIdu0 = 2131427566;
    public static final int resIdu1 = 2131427817;
    public static final int resIdu2 = 2131428159;
    public static final int resIdu3 = 2131428527;
    public static final int resIdu4 = 2131428603;
    public static final int resIdu5 = 2131428880;
    public static final int resIdu6 = 2131429169;
    public static final int resIdu7 = 2131429250;

    public static final int resIdv = 2131427372;
    public static final int resIdv0 = 2131427567;
    public static final int resIdv1 = 2131427818;
    public static final int resIdv2 = 2131428160;
    public static final int resIdv3 = 2131428528;
    public static final int resIdv4 = 2131428604;
    public static final int resIdv5 = 2131428899;
    public static final int resIdv6 = 2131429171;
    public static final int resIdv7 = 2131429251;

    public static final int resIdw = 2131427373;
    public static final int resIdw0 = 2131427568;
    public static final int resIdw1 = 2131427819;
    public static final int resIdw2 = 2131428161;
    public static final int resIdw3 = 2131428529;
    public static final int resIdw4 = 2131428605;
    public static final int resIdw5 = 2131428900;
    public static final int resIdw6 = 2131429173;
    public static final int resIdw7 = 2131429252;

    public static final int resIdx = 2131427374;
    public static final int resIdx0 = 2131427569;
    public static final int resIdx1 = 2131427820;
    public static final int resIdx2 = 2131428183;
    public static final int resIdx3 = 2131428530;
    public static final int resIdx4 = 2131428606;
    public static final int resIdx5 = 2131428901;
    public static final int resIdx6 = 2131429176;
    public static final int resIdx7 = 2131429253;

    /**
     * The bare column rises by exactly one from resIda (2131427351) to resIdx (2131427374), since
     * x is the 24th letter and 351 + 23 = 374; here it jumps 35 to 2131427409.
     */
    public static final int resIdy = 2131427409;
    public static final int resIdy0 = 2131427570;
    public static final int resIdy1 = 2131427821;
    public static final int resIdy2 = 2131428191;
    public static final int resIdy3 = 2131428531;
    public static final int resIdy4 = 2131428607;
    public static final int resIdy5 = 2131428903;
    public static final int resIdy6 = 2131429178;
    public static final int resIdy7 = 2131429254;

    public static final int resIdz = 2131427410;
    public static final int resIdz0 = 2131427571;
    public static final int resIdz1 = 2131427827;
    public static final int resIdz2 = 2131428192;
    public static final int resIdz3 = 2131428532;
    public static final int resIdz4 = 2131428608;
    public static final int resIdz5 = 2131428949;
    public static final int resIdz6 = 2131429179;
    public static final int resIdz7 = 2131429255;

    /**
     * The first uppercase bare name, 2131427444, is 34 above resIdz, so the switch from lowercase
     * to uppercase letters also leaves a gap.
     */
    public static final int resIdA = 2131427444;
    public static final int resIdA0 = 2131427572;
    public static final int resIdA1 = 2131427828;
    public static final int resIdA2 = 2131428193;
    public static final int resIdA3 = 2131428533;
    /**
     * resIdA4 is 2131428642, 34 above resIdz4 at 2131428608, the same size of gap as in the bare
     * column.
     */
    public static final int resIdA4 = 2131428642;
    public static final int resIdA5 = 2131428951;
    public static final int resIdA6 = 2131429180;
    public static final int resIdA7 = 2131429256;

    public static final int resIdB = 2131427445;
    public static final int resIdB0 = 2131427576;
    public static final int resIdB1 = 2131427854;
    public static final int resIdB2 = 2131428195;
    public static final int resIdB3 = 2131428534;
    public static final int resIdB4 = 2131428643;
    public static final int resIdB5 = 2131428953;
    public static final int resIdB6 = 2131429181;
    public static final int resIdB7 = 2131429257;

    public static final int resIdC = 2131427446;
    public static final int resIdC0 = 2131427577;
    public static final int resIdC1 = 2131427855;
    public static final int resIdC2 = 2131428205;
    public static final int resIdC3 = 2131428535;
    public static final int resIdC4 = 2131428665;
    public static final int resIdC5 = 2131428992;
    public static final int resIdC6 = 2131429182;
    public static final int resIdC7 = 2131429258;

    public static final int resIdD = 2131427447;
    public static final int resIdD0 = 2131427584;
    public static final int resIdD1 = 2131427856;
    public static final int resIdD2 = 2131428206;
    public static final int resIdD3 = 2131428536;
    public static final int resIdD4 = 2131428667;
    public static final int resIdD5 = 2131428999;
    public static final int resIdD6 = 2131429183;
    public static final int resIdD7 = 2131429259;

    /**
     * resIdE is 2131427449, skipping 2131427448 after resIdD; resIdF and resIdG then add four and
     * two.
     */
    public static final int resIdE = 2131427449;
    public static final int resIdE0 = 2131427589;
    public static final int resIdE1 = 2131427857;
    public static final int resIdE2 = 2131428207;
    public static final int resIdE3 = 2131428537;
    public static final int resIdE4 = 2131428680;
    /**
     * Jumps 66 above resIdD5, from 2131428999 to 2131429065.
     */
    public static final int resIdE5 = 2131429065;
    public static final int resIdE6 = 2131429184;
    public static final int resIdE7 = 2131429260;

    public static final int resIdF = 2131427453;
    public static final int resIdF0 = 2131427590;
    /**
     * 2131427967 lies 110 above resIdE1's 2131427857, the widest step between neighbouring letters
     * in the 1 column.
     */
    public static final int resIdF1 = 2131427967;
    public static final int resIdF2 = 2131428208;
    public static final int resIdF3 = 2131428538;
    public static final int resIdF4 = 2131428681;
    public static final int resIdF5 = 2131429079;
    public static final int resIdF6 = 2131429185;
    public static final int resIdF7 = 2131429262;

    public static final int resIdG = 2131427455;
    public static final int resIdG0 = 2131427591;
    public static final int resIdG1 = 2131427968;
    public static final int resIdG2 = 2131428209;
    public static final int resIdG3 = 2131428539;
    public static final int resIdG4 = 2131428682;
    public static final int resIdG5 = 2131429080;
    public static final int resIdG6 = 2131429186;
    public static final int resIdG7 = 2131429264;

    public static final int resIdH = 2131427457;
    public static final int resIdH0 = 2131427592;
    public static final int resIdH1 = 2131427970;
    public static final int resIdH2 = 2131428246;
    public static final int resIdH3 = 2131428540;
    public static final int resIdH4 = 2131428683;
    public static final int resIdH5 = 2131429081;
    public static final int resIdH6 = 2131429187;
    public static final int resIdH7 = 2131429265;

    public static final int resIdI = 2131427458;
    public static final int resIdI0 = 2131427596;
    public static final int resIdI1 = 2131427971;
    public static final int resIdI2 = 2131428247;
    public static final int resIdI3 = 2131428541;
    public static final int resIdI4 = 2131428684;
    /**
     * resIdI5 at 2131429128 is 47 above resIdH5; from here to resIdY5 the 5 column rises by one
     * per letter.
     */
    public static final int resIdI5 = 2131429128;
    public static final int resIdI6 = 2131429188;
    public static final int resIdI7 = 2131429266;

    public static final int resIdJ = 2131427460;
    public static final int resIdJ0 = 2131427597;
    public static final int resIdJ1 = 2131427988;
    public static final int resIdJ2 = 2131428250;
    public static final int resIdJ3 = 2131428542;
    public static final int resIdJ4 = 2131428685;

    public static final int resIdJ5 = 2131429129;
    public static final int resIdJ6 = 2131429189;
    /**
     * From here through resIdT7 the 7 column rises by one per letter, 2131429335 up to 2131429345,
     * after a jump of 69 above resIdI7.
     */
    public static final int resIdJ7 = 2131429335;

    public static final int resIdK = 2131427461;
    public static final int resIdK0 = 2131427622;

    public static final int resIdK1 = 2131427991;
    public static final int resIdK2 = 2131428251;
    public static final int resIdK3 = 2131428543;
    public static final int resIdK4 = 2131428686;
    public static final int resIdK5 = 2131429130;
    public static final int resIdK6 = 2131429190;

    public static final int resIdK7 = 2131429336;
    /**
     * Declared with no blank line after resIdK7; the blank lines in this part of the file have no
     * effect on the fields.
     */
    public static final int resIdL = 2131427462;
    public static final int resIdL0 = 2131427623;
    public static final int resIdL1 = 2131428006;
    public static final int resIdL2 = 2131428331;

    public static final int resIdL3 = 2131428545;
    public static final int resIdL4 = 2131428687;
    public static final int resIdL5 = 2131429131;
    public static final int resIdL6 = 2131429191;
    public static final int resIdL7 = 2131429337;
    public static final int resIdM = 2131427463;
    public static final int resIdM0 = 2131427624;

    public static final int resIdM1 = 2131428007;
    public static final int resIdM2 = 2131428333;
    public static final int resIdM3 = 2131428546;
    /**
     * 2131428739 is 52 above resIdL4's 2131428687.
     */
    public static final int resIdM4 = 2131428739;
    public static final int resIdM5 = 2131429132;
    public static final int resIdM6 = 2131429192;

    public static final int resIdM7 = 2131429338;
    public static final int resIdN = 2131427464;
    public static final int resIdN0 = 2131427626;
    public static final int resIdN1 = 2131428008;

    /**
     * 2131428481 is 148 above resIdM2's 2131428333, the largest step between neighbouring letters
     * in the 2 column.
     */
    public static final int resIdN2 = 2131428481;
    public static final int resIdN3 = 2131428547;
    public static final int resIdN4 = 2131428740;
    public static final int resIdN5 = 2131429133;
    public static final int resIdN6 = 2131429193;
    public static final int resIdN7 = 2131429339;
    public static final int resIdO = 2131427465;
    public static final int resIdO0 = 2131427628;

    public static final int resIdO1 = 2131428009;
    public static final int resIdO2 = 2131428490;
    public static final int resIdO3 = 2131428548;
    public static final int resIdO4 = 2131428741;
    public static final int resIdO5 = 2131429134;
    public static final int resIdO6 = 2131429194;
    public static final int resIdO7 = 2131429340;

    /**
     * resIdP, 2131427486, is 21 above resIdO; from here to resIdZ the bare column rises by one,
     * except for one skip before resIdT at 2131427491.
     */
    public static final int resIdP = 2131427486;
    public static final int resIdP0 = 2131427629;
    public static final int resIdP1 = 2131428010;

    public static final int resIdP2 = 2131428491;
    public static final int resIdP3 = 2131428549;
    public static final int resIdP4 = 2131428755;
    public static final int resIdP5 = 2131429135;
    public static final int resIdP6 = 2131429195;

    public static final int resIdP7 = 2131429341;
    public static final int resIdQ = 2131427487;
    public static final int resIdQ0 = 2131427630;
    public static final int resIdQ1 = 2131428011;
    public static final int resIdQ2 = 2131428492;
    public static final int resIdQ3 = 2131428550;

    public static final int resIdQ4 = 2131428756;
    public static final int resIdQ5 = 2131429136;

    public static final int resIdQ6 = 2131429196;
    public static final int resIdQ7 = 2131429342;


    public static final int resIdR = 2131427488;
    public static final int resIdR0 = 2131427649;
    public static final int resIdR1 = 2131428012;
    public static final int resIdR2 = 2131428493;
    public static final int resIdR3 = 2131428551;
    public static final int resIdR4 = 2131428757;
    public static final int resIdR5 = 2131429137;
    public static final int resIdR6 = 2131429197;
    public static final int resIdR7 = 2131429343;

    public static final int resIdS = 2131427489;
    public static final int resIdS0 = 2131427650;
    public static final int resIdS1 = 2131428013;
    public static final int resIdS2 = 2131428494;

    public static final int resIdS3 = 2131428552;
    public static final int resIdS4 = 2131428758;
    public static final int resIdS5 = 2131429138;
    public static final int resIdS6 = 2131429198;
    public static final int resIdS7 = 2131429344;

    public static final int resIdT = 2131427491;
    public static final int resIdT0 = 2131427651;
    public static final int resIdT1 = 2131428014;
    public static final int resIdT2 = 2131428495;

    public static final int resIdT3 = 2131428553;
    public static final int resIdT4 = 2131428759;
    public static final int resIdT5 = 2131429139;
    public static final int resIdT6 = 2131429199;
    public static final int resIdT7 = 2131429345;
    public static final int resIdU = 2131427492;
    public static final int resIdU0 = 2131427652;

    public static final int resIdU1 = 2131428015;
    public static final int resIdU2 = 2131428496;

    public static final int resIdU3 = 2131428554;
    public static final int resIdU4 = 2131428760;
    public static final int resIdU5 = 2131429140;
    public static final int resIdU6 = 2131429200;
    /**
     * resIdU7 at 2131429347 skips 2131429346, and resIdV7 then jumps 11 to 2131429358.
     */
    public static final int resIdU7 = 2131429347;
    public static final int resIdV = 2131427493;
    public static final int resIdV0 = 2131427653;

    public static final int resIdV1 = 2131428016;

    public static final int resIdV2 = 2131428498;
    public static final int resIdV3 = 2131428555;
    public static final int resIdV4 = 2131428762;
    public static final int resIdV5 = 2131429141;
    public static final int resIdV6 = 2131429201;
    public static final int resIdV7 = 2131429358;
    public static final int resIdW = 2131427494;
    public static final int resIdW0 = 2131427654;

    public static final int resIdW1 = 2131428035;
    public static final int resIdW2 = 2131428499;

    public static final int resIdW3 = 2131428558;
    public static final int resIdW4 = 2131428763;
    public static final int resIdW5 = 2131429142;
    public static final int resIdW6 = 2131429202;
    public static final int resIdW7 = 2131429359;
    public static final int resIdX = 2131427495;
    public static final int resIdX0 = 2131427655;
    public static final int resIdX1 = 2131428037;

    public static final int resIdX2 = 2131428500;
    public static final int resIdX3 = 2131428560;
    public static final int resIdX4 = 2131428764;
    public static final int resIdX5 = 2131429143;
    public static final int resIdX6 = 2131429203;
    public static final int resIdX7 = 2131429360;
    public static final int resIdY = 2131427496;
    public static final int resIdY0 = 2131427656;
    public static final int resIdY1 = 2131428038;

    public static final int resIdY2 = 2131428501;
    public static final int resIdY3 = 2131428561;
    public static final int resIdY4 = 2131428765;

    public static final int resIdY5 = 2131429144;
    public static final int resIdY6 = 2131429204;
    public static final int resIdY7 = 2131429362;
    public static final int resIdZ = 2131427497;
    public static final int resIdZ0 = 2131427657;
    public static final int resIdZ1 = 2131428039;

    public static final int resIdZ2 = 2131428503;
    public static final int resIdZ3 = 2131428562;
    public static final int resIdZ4 = 2131428766;
    public static final int resIdZ5 = 2131429146;
    public static final int resIdZ6 = 2131429205;
    /**
     * Largest literal here: 2131429363 minus the smallest, resIda's 2131427351, is 2012, so the
     * 468 values are spread with gaps over that range.
     */
    public static final int resIdZ7 = 2131429363;

    // Named view ids the consent-UI pages bind (this app's res/layout/ot_*.xml).
    public static final int optionCheckBox = R.id.ot_uc_option_checkbox;
    /**
     * Like every field in this part, this copies an R.id field; with no imports, the unqualified R
     * names the type R in this same package, and the field holds whatever that entry holds when
     * this class initializes.
     */
    public static final int optionRadioButton = R.id.ot_uc_option_radio;
    /**
     * This field and the seven after it read R.id entries sharing the ot_uc_pc_ prefix.
     */
    public static final int preferencesRecyclerView = R.id.ot_uc_pc_list;
    public static final int preferenceCenterTitle = R.id.ot_uc_pc_title;
    public static final int saveButton = R.id.ot_uc_pc_save;
    public static final int mainTextView = R.id.ot_uc_pc_main_text;
    public static final int mainInfoTextView = R.id.ot_uc_pc_main_info_text;
    public static final int closeButton = R.id.ot_uc_pc_close;
    public static final int headerDivider = R.id.ot_uc_pc_header_divider;
    public static final int poweredByLogo = R.id.ot_uc_pc_powered_by;
    /**
     * Fields from here to subGrpBackNextFocus read R.id entries with the ot_tv_cat_ prefix.
     */
    public static final int tvCategoryName = R.id.ot_tv_cat_name;
    public static final int tvCategoryDesc = R.id.ot_tv_cat_desc;
    public static final int subGrpList = R.id.ot_tv_cat_list;
    public static final int grpDetailLyt = R.id.ot_tv_cat_layout;
    public static final int subGrpBack = R.id.ot_tv_cat_back;
    /**
     * Reads the same R.id entry as subGrpList, so the two fields always hold one value and code
     * comparing a view id cannot tell them apart.
     */
    public static final int subGrpBackNextFocus = R.id.ot_tv_cat_list;
    /**
     * The next seven fields read ot_iab_ill_ entries; field names differ from entry names, such as
     * vendorDetailHeader for ot_iab_ill_header, so look up the R.id side when renaming.
     */
    public static final int iabIllustrationTitle = R.id.ot_iab_ill_title;
    public static final int iabIllustrationGroupName = R.id.ot_iab_ill_group_name;
    public static final int vendorDetailHeader = R.id.ot_iab_ill_header;
    public static final int vendorDetailContent = R.id.ot_iab_ill_content;
    public static final int illustrationDetailBack = R.id.ot_iab_ill_back;
    public static final int vdLinearLyt = R.id.ot_iab_ill_layout;
    public static final int illustrationDetails = R.id.ot_iab_ill_list;
    /**
     * From here to detailsButton, 27 fields read ot_tvpd_ entries, each naming a different R.id
     * entry.
     */
    public static final int groupNameText = R.id.ot_tvpd_group_name;
    public static final int descriptionText = R.id.ot_tvpd_description;
    public static final int childRecyclerView = R.id.ot_tvpd_children;
    public static final int headerDescText = R.id.ot_tvpd_header_desc;
    public static final int dividerView = R.id.ot_tvpd_divider;
    public static final int headerLayout = R.id.ot_tvpd_header;
    public static final int legIntRow = R.id.ot_tvpd_leg_int_row;
    public static final int subgroupRow = R.id.ot_tvpd_subgroup_row;
    public static final int optInCheckBox = R.id.ot_tvpd_opt_in_checkbox;
    public static final int optOutCheckBox = R.id.ot_tvpd_opt_out_checkbox;
    public static final int consentLabel = R.id.ot_tvpd_consent_label;
    public static final int legIntLabel = R.id.ot_tvpd_leg_int_label;
    public static final int legalText = R.id.ot_tvpd_legal;
    public static final int legIntStatusText = R.id.ot_tvpd_leg_int_status;
    /**
     * consentCheckBox and legIntCheckBox read their own entries, separate from optInCheckBox and
     * optOutCheckBox above.
     */
    public static final int consentCheckBox = R.id.ot_tvpd_consent_checkbox;
    public static final int legIntCheckBox = R.id.ot_tvpd_leg_int_checkbox;
    public static final int moreButton = R.id.ot_tvpd_more;
    public static final int vendorsLinkedText = R.id.ot_tvpd_vendors_linked;
    public static final int subgroupContainer = R.id.ot_tvpd_subgroup_container;
    public static final int sdkListButton = R.id.ot_tvpd_sdk_list_button;
    public static final int consentIcon = R.id.ot_tvpd_consent_icon;
    public static final int legIntIcon = R.id.ot_tvpd_leg_int_icon;
    public static final int expandIcon = R.id.ot_tvpd_expand_icon;
    public static final int consentSection = R.id.ot_tvpd_consent_section;
    public static final int vendorListButton = R.id.ot_tvpd_vendor_list_button;
    public static final int legIntSection = R.id.ot_tvpd_leg_int_section;
    public static final int detailsButton = R.id.ot_tvpd_details_button;
    /**
     * The rest of the class, 22 fields, reads ot_tvsdk_ entries.
     */
    public static final int sdkList = R.id.ot_tvsdk_list;
    public static final int sdkMainLyt = R.id.ot_tvsdk_main;
    public static final int pcButtonLyt = R.id.ot_tvsdk_buttons;
    public static final int sdkListBack = R.id.ot_tvsdk_back;
    public static final int sdkListTitle = R.id.ot_tvsdk_title;
    public static final int btnSdkListConfirm = R.id.ot_tvsdk_confirm;
    public static final int btnSdkListAccept = R.id.ot_tvsdk_accept;
    public static final int btnSdkListReject = R.id.ot_tvsdk_reject;
    public static final int sdkListFilter = R.id.ot_tvsdk_filter;
    /**
     * Each of the four filter fields reads a separate two-letter ot_tvsdk_ entry whose letters
     * match the field's suffix, af for filterAlphabetAF and so on.
     */
    public static final int filterAlphabetAF = R.id.ot_tvsdk_af;
    public static final int filterAlphabetGL = R.id.ot_tvsdk_gl;
    public static final int filterAlphabetMR = R.id.ot_tvsdk_mr;
    public static final int filterAlphabetSZ = R.id.ot_tvsdk_sz;
    public static final int buttonDivider = R.id.ot_tvsdk_divider;
    public static final int btnClose = R.id.ot_tvsdk_close;
    public static final int sdkCloseIcon = R.id.ot_tvsdk_close_icon;
    public static final int sdkCloseIconLabel = R.id.ot_tvsdk_close_icon_label;
    /**
     * Four redirector fields, through filterFocusRedirectorView, each read a distinct ot_tvsdk_
     * entry ending in _redirector.
     */
    public static final int focusRedirectorViewForRVItems = R.id.ot_tvsdk_rv_redirector;
    public static final int rightFocusRedirectorViewForDetailsPage = R.id.ot_tvsdk_right_redirector;
    public static final int leftFocusRedirectorViewForDetailsPage = R.id.ot_tvsdk_left_redirector;
    public static final int filterFocusRedirectorView = R.id.ot_tvsdk_filter_redirector;
    /**
     * Last field; ResourceIds holds nothing but these static ints.
     */
    public static final int sdkDetailContainer = R.id.ot_tvsdk_detail_container;
}
