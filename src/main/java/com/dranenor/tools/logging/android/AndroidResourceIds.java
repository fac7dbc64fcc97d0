/*
 * Groups int constants into nested holder classes, one for each resource kind named in the
 * holder's class name, plus a StyleableIds class of small index constants and int arrays. Nothing
 * here computes anything: every member is a compile-time constant except the styleable arrays,
 * which are built when StyleableIds is first loaded. Each holder has a private constructor, so
 * none of them is ever instantiated. The arrays hold values equal to AttrIds constants alongside
 * values that no constant here defines.
 */
package com.dranenor.tools.logging.android;

/**
 * The value ranges of the nested classes never overlap and rise in declaration order: AttrIds is
 * lowest, then BoolIds, ColorIds, DrawableIds, LayoutIds, MenuIds, IntegerIds and StringIds, with
 * StyleIds highest.
 */
public final class AndroidResourceIds {

	/**
	 * Private so that the outer class, which only nests holder classes, cannot be instantiated.
	 */
	private AndroidResourceIds() {}

	/**
	 * Every constant here except ATTR_e also appears as an entry of one of the StyleableIds
	 * arrays, so the two would stop matching if one were changed alone.
	 */
	public static final class AttrIds {

		/**
		 * Listed first but numerically last: sorted by value, the names run ATTR_a through ATTR_z
		 * and then ATTR_A, so 2130970035 comes before 2130970258.
		 */
		public static final int ATTR_A = 2130970258;
		public static final int ATTR_a = 2130968636;
		public static final int ATTR_b = 2130968755;
		public static final int ATTR_c = 2130968822;
		public static final int ATTR_d = 2130968902;
		/**
		 * ATTR_e, 2130968957, is the only AttrIds value that no StyleableIds array contains.
		 */
		public static final int ATTR_e = 2130968957;
		public static final int ATTR_f = 2130969178;
		public static final int ATTR_g = 2130969180;
		public static final int ATTR_h = 2130969181;
		public static final int ATTR_i = 2130969183;
		public static final int ATTR_j = 2130969184;
		public static final int ATTR_k = 2130969185;
		public static final int ATTR_l = 2130969186;
		public static final int ATTR_m = 2130969188;
		public static final int ATTR_n = 2130969189;
		public static final int ATTR_o = 2130969190;
		public static final int ATTR_p = 2130969260;
		public static final int ATTR_q = 2130969261;
		public static final int ATTR_r = 2130969324;
		public static final int ATTR_s = 2130969337;
		public static final int ATTR_t = 2130969338;
		public static final int ATTR_u = 2130969339;
		public static final int ATTR_v = 2130969388;
		public static final int ATTR_w = 2130969398;
		public static final int ATTR_x = 2130969399;
		public static final int ATTR_y = 2130969915;
		public static final int ATTR_z = 2130970035;

		private AttrIds() {}
	}

	/**
	 * Values rise with the name; BOOL_a to BOOL_k are eleven consecutive numbers, 2131099728 to
	 * 2131099738, and then the sequence jumps to 2131100538.
	 */
	public static final class BoolIds {

		public static final int BOOL_a = 2131099728;
		public static final int BOOL_b = 2131099729;
		public static final int BOOL_c = 2131099730;
		public static final int BOOL_d = 2131099731;
		public static final int BOOL_e = 2131099732;
		public static final int BOOL_f = 2131099733;
		public static final int BOOL_g = 2131099734;
		public static final int BOOL_h = 2131099735;
		public static final int BOOL_i = 2131099736;
		public static final int BOOL_j = 2131099737;
		public static final int BOOL_k = 2131099738;
		public static final int BOOL_l = 2131100538;
		public static final int BOOL_m = 2131100539;
		public static final int BOOL_n = 2131100625;
		public static final int BOOL_o = 2131100627;

		private BoolIds() {}
	}

	/**
	 * COLOR_a to COLOR_g are consecutive from 2131165329, and COLOR_h to COLOR_v are consecutive
	 * from 2131166138.
	 */
	public static final class ColorIds {

		public static final int COLOR_a = 2131165329;
		public static final int COLOR_b = 2131165330;
		public static final int COLOR_c = 2131165331;
		public static final int COLOR_d = 2131165332;
		public static final int COLOR_e = 2131165333;
		public static final int COLOR_f = 2131165334;
		public static final int COLOR_g = 2131165335;
		public static final int COLOR_h = 2131166138;
		public static final int COLOR_i = 2131166139;
		public static final int COLOR_j = 2131166140;
		public static final int COLOR_k = 2131166141;
		public static final int COLOR_l = 2131166142;
		public static final int COLOR_m = 2131166143;
		public static final int COLOR_n = 2131166144;
		public static final int COLOR_o = 2131166145;
		public static final int COLOR_p = 2131166146;
		public static final int COLOR_q = 2131166147;
		public static final int COLOR_r = 2131166148;
		public static final int COLOR_s = 2131166149;
		public static final int COLOR_t = 2131166150;
		public static final int COLOR_u = 2131166151;
		public static final int COLOR_v = 2131166152;

		private ColorIds() {}
	}

	/**
	 * Sorted by value, the names run DRAWABLE_a to DRAWABLE_z and then DRAWABLE_A to DRAWABLE_G,
	 * so the uppercase names listed first hold the largest values.
	 */
	public static final class DrawableIds {

		public static final int DRAWABLE_A = 2131231275;
		public static final int DRAWABLE_B = 2131231276;
		public static final int DRAWABLE_C = 2131231277;
		/**
		 * The values skip 2131231278 between DRAWABLE_C and DRAWABLE_D, so the uppercase block is
		 * not fully consecutive.
		 */
		public static final int DRAWABLE_D = 2131231279;
		public static final int DRAWABLE_E = 2131231280;
		public static final int DRAWABLE_F = 2131231281;
		public static final int DRAWABLE_G = 2131231282;
		public static final int DRAWABLE_a = 2131230889;
		public static final int DRAWABLE_b = 2131230890;
		public static final int DRAWABLE_c = 2131230891;
		public static final int DRAWABLE_d = 2131230892;
		public static final int DRAWABLE_e = 2131230893;
		public static final int DRAWABLE_f = 2131230894;
		public static final int DRAWABLE_g = 2131230895;
		public static final int DRAWABLE_h = 2131230896;
		public static final int DRAWABLE_i = 2131230897;
		public static final int DRAWABLE_j = 2131230898;
		public static final int DRAWABLE_k = 2131230899;
		public static final int DRAWABLE_l = 2131230900;
		public static final int DRAWABLE_m = 2131230901;
		public static final int DRAWABLE_n = 2131230902;
		public static final int DRAWABLE_o = 2131230903;
		public static final int DRAWABLE_p = 2131230904;
		public static final int DRAWABLE_q = 2131230905;
		public static final int DRAWABLE_r = 2131230906;
		public static final int DRAWABLE_s = 2131230907;
		public static final int DRAWABLE_t = 2131231016;
		public static final int DRAWABLE_u = 2131231017;
		public static final int DRAWABLE_v = 2131231270;
		public static final int DRAWABLE_w = 2131231271;
		public static final int DRAWABLE_x = 2131231272;
		public static final int DRAWABLE_y = 2131231273;
		public static final int DRAWABLE_z = 2131231274;

		private DrawableIds() {}
	}

	/**
	 * Same ordering as DrawableIds: LAYOUT_z is 2131428359 and LAYOUT_A is the next larger value
	 * at 2131428363, with gaps of varying size throughout.
	 */
	public static final class LayoutIds {

		public static final int LAYOUT_A = 2131428363;
		public static final int LAYOUT_B = 2131428364;
		public static final int LAYOUT_C = 2131428365;
		public static final int LAYOUT_D = 2131428723;
		public static final int LAYOUT_E = 2131428725;
		public static final int LAYOUT_F = 2131428726;
		public static final int LAYOUT_G = 2131428933;
		public static final int LAYOUT_H = 2131428935;
		public static final int LAYOUT_I = 2131429032;
		public static final int LAYOUT_J = 2131429033;
		public static final int LAYOUT_K = 2131429034;
		public static final int LAYOUT_L = 2131429057;
		public static final int LAYOUT_M = 2131429058;
		public static final int LAYOUT_N = 2131429078;
		public static final int LAYOUT_O = 2131429081;
		public static final int LAYOUT_P = 2131429090;
		public static final int LAYOUT_Q = 2131429378;
		public static final int LAYOUT_a = 2131427426;
		public static final int LAYOUT_b = 2131427428;
		public static final int LAYOUT_c = 2131427429;
		public static final int LAYOUT_d = 2131427435;
		public static final int LAYOUT_e = 2131427436;
		public static final int LAYOUT_f = 2131427440;
		public static final int LAYOUT_g = 2131427441;
		public static final int LAYOUT_h = 2131427477;
		public static final int LAYOUT_i = 2131427479;
		public static final int LAYOUT_j = 2131427525;
		public static final int LAYOUT_k = 2131427533;
		public static final int LAYOUT_l = 2131427615;
		public static final int LAYOUT_m = 2131427717;
		public static final int LAYOUT_n = 2131427884;
		public static final int LAYOUT_o = 2131427994;
		public static final int LAYOUT_p = 2131428104;
		public static final int LAYOUT_q = 2131428107;
		public static final int LAYOUT_r = 2131428108;
		public static final int LAYOUT_s = 2131428128;
		public static final int LAYOUT_t = 2131428157;
		public static final int LAYOUT_u = 2131428180;
		public static final int LAYOUT_v = 2131428196;
		public static final int LAYOUT_w = 2131428197;
		public static final int LAYOUT_x = 2131428198;
		public static final int LAYOUT_y = 2131428358;
		public static final int LAYOUT_z = 2131428359;

		private LayoutIds() {}
	}

	/**
	 * Holds only two values, 2131492907 and 2131492984, both of which lie between the LayoutIds
	 * and IntegerIds ranges.
	 */
	public static final class MenuIds {

		public static final int MENU_a = 2131492907;
		public static final int MENU_b = 2131492984;

		private MenuIds() {}
	}

	/**
	 * Six values in three consecutive pairs: 2131624197 and 198, 205 and 206, then 210 and 211.
	 */
	public static final class IntegerIds {

		public static final int INTEGER_a = 2131624197;
		public static final int INTEGER_b = 2131624198;
		public static final int INTEGER_c = 2131624205;
		public static final int INTEGER_d = 2131624206;
		public static final int INTEGER_e = 2131624210;
		public static final int INTEGER_f = 2131624211;

		private IntegerIds() {}
	}

	/**
	 * STRING_a to STRING_r are eighteen consecutive values ending at 2132082828; STRING_s stands
	 * apart at 2132083693.
	 */
	public static final class StringIds {

		public static final int STRING_a = 2132082811;
		public static final int STRING_b = 2132082812;
		public static final int STRING_c = 2132082813;
		public static final int STRING_d = 2132082814;
		public static final int STRING_e = 2132082815;
		public static final int STRING_f = 2132082816;
		public static final int STRING_g = 2132082817;
		public static final int STRING_h = 2132082818;
		public static final int STRING_i = 2132082819;
		public static final int STRING_j = 2132082820;
		public static final int STRING_k = 2132082821;
		public static final int STRING_l = 2132082822;
		public static final int STRING_m = 2132082823;
		public static final int STRING_n = 2132082824;
		public static final int STRING_o = 2132082825;
		public static final int STRING_p = 2132082826;
		public static final int STRING_q = 2132082827;
		public static final int STRING_r = 2132082828;
		public static final int STRING_s = 2132083693;

		private StringIds() {}
	}

	/**
	 * Eight values that rise with the name; STYLE_h, 2132149541, is the largest int constant in
	 * the outer class.
	 */
	public static final class StyleIds {

		public static final int STYLE_a = 2132148859;
		public static final int STYLE_b = 2132148860;
		public static final int STYLE_c = 2132148862;
		public static final int STYLE_d = 2132148865;
		public static final int STYLE_e = 2132148867;
		public static final int STYLE_f = 2132149238;
		public static final int STYLE_g = 2132149239;
		public static final int STYLE_h = 2132149541;

		private StyleIds() {}
	}

	/**
	 * Holds small indices and int arrays, not ids. Grouped by the letter run of their names, the
	 * indices count up from 0, and each run is as long as one of the arrays.
	 */
	public static final class StyleableIds {

		/**
		 * STYLEABLE_B to STYLEABLE_K run from 0 to 9, ten values, the same count as the entries of
		 * STYLEABLE_ARRAY_A.
		 */
		public static final int STYLEABLE_B = 0;
		public static final int STYLEABLE_C = 1;
		public static final int STYLEABLE_D = 2;
		public static final int STYLEABLE_E = 3;
		public static final int STYLEABLE_F = 4;
		public static final int STYLEABLE_G = 5;
		public static final int STYLEABLE_H = 6;
		public static final int STYLEABLE_I = 7;
		public static final int STYLEABLE_J = 8;
		public static final int STYLEABLE_K = 9;
		/**
		 * STYLEABLE_M to STYLEABLE_X run from 0 to 11, twelve values, matching the length of
		 * STYLEABLE_ARRAY_L.
		 */
		public static final int STYLEABLE_M = 0;
		public static final int STYLEABLE_N = 1;
		public static final int STYLEABLE_O = 2;
		public static final int STYLEABLE_P = 3;
		public static final int STYLEABLE_Q = 4;
		public static final int STYLEABLE_R = 5;
		public static final int STYLEABLE_S = 6;
		public static final int STYLEABLE_T = 7;
		public static final int STYLEABLE_U = 8;
		public static final int STYLEABLE_V = 9;
		public static final int STYLEABLE_W = 10;
		public static final int STYLEABLE_X = 11;
		/**
		 * STYLEABLE_Z and STYLEABLE_a0 give 0 and 1, as many values as STYLEABLE_ARRAY_Y has
		 * entries.
		 */
		public static final int STYLEABLE_Z = 0;
		public static final int STYLEABLE_a0 = 1;
		/**
		 * Because the names are sorted, runs interleave from here on. STYLEABLE_b to STYLEABLE_f
		 * give 0 to 4 while STYLEABLE_c0, d0 and e0 give 0 to 2, matching the five entries of
		 * STYLEABLE_ARRAY_a and the three of STYLEABLE_ARRAY_b0.
		 */
		public static final int STYLEABLE_b = 0;
		public static final int STYLEABLE_c = 1;
		public static final int STYLEABLE_c0 = 0;
		public static final int STYLEABLE_d = 2;
		public static final int STYLEABLE_d0 = 1;
		public static final int STYLEABLE_e = 3;
		public static final int STYLEABLE_e0 = 2;
		public static final int STYLEABLE_f = 4;
		/**
		 * STYLEABLE_g0, h0 and i0 run from 0 to 2 like the three entries of STYLEABLE_ARRAY_f0,
		 * and STYLEABLE_h and STYLEABLE_i give 0 and 1 like the two of STYLEABLE_ARRAY_g.
		 */
		public static final int STYLEABLE_g0 = 0;
		public static final int STYLEABLE_h = 0;
		public static final int STYLEABLE_h0 = 1;
		public static final int STYLEABLE_i = 1;
		public static final int STYLEABLE_i0 = 2;
		/**
		 * STYLEABLE_k to STYLEABLE_q run from 0 to 6, the length of STYLEABLE_ARRAY_j; STYLEABLE_s
		 * to STYLEABLE_z below run from 0 to 7, the length of STYLEABLE_ARRAY_r.
		 */
		public static final int STYLEABLE_k = 0;
		public static final int STYLEABLE_l = 1;
		public static final int STYLEABLE_m = 2;
		public static final int STYLEABLE_n = 3;
		public static final int STYLEABLE_o = 4;
		public static final int STYLEABLE_p = 5;
		public static final int STYLEABLE_q = 6;
		public static final int STYLEABLE_s = 0;
		public static final int STYLEABLE_t = 1;
		public static final int STYLEABLE_u = 2;
		public static final int STYLEABLE_v = 3;
		public static final int STYLEABLE_w = 4;
		public static final int STYLEABLE_x = 5;
		public static final int STYLEABLE_y = 6;
		public static final int STYLEABLE_z = 7;
		/**
		 * Every array is in ascending order. Here 2130968636 equals ATTR_a, while 2130969325 and
		 * the smaller values such as 16843173 match no constant in this class.
		 */
		public static final int[] STYLEABLE_ARRAY_a = {16843173, 16843551, 16844359, 2130968636, 2130969325};
		/**
		 * Holds exactly ATTR_r and ATTR_z, in that order.
		 */
		public static final int[] STYLEABLE_ARRAY_g = {2130969324, 2130970035};
		/**
		 * After 16842931, the entries equal ATTR_s, ATTR_t, ATTR_u, ATTR_v, ATTR_w and ATTR_x in
		 * turn.
		 */
		public static final int[] STYLEABLE_ARRAY_j = {16842931, 2130969337, 2130969338, 2130969339, 2130969388, 2130969398, 2130969399};
		/**
		 * Of the eight entries, 2130969182 and 2130969187 match no AttrIds constant; the other six
		 * equal ATTR_g, ATTR_h and ATTR_i through ATTR_l.
		 */
		public static final int[] STYLEABLE_ARRAY_r = {2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187};
		/**
		 * Five values not defined here come first, then ATTR_f, ATTR_m, ATTR_n, ATTR_o and ATTR_A
		 * in ascending order.
		 */
		public static final int[] STYLEABLE_ARRAY_A = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969178, 2130969188, 2130969189, 2130969190, 2130970258};
		/**
		 * All twelve entries are smaller than every AttrIds value and equal none of them.
		 */
		public static final int[] STYLEABLE_ARRAY_L = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		/**
		 * Its first entry, 16843173, is also the first entry of STYLEABLE_ARRAY_a.
		 */
		public static final int[] STYLEABLE_ARRAY_Y = {16843173, 16844052};
		/**
		 * The entries equal ATTR_c, ATTR_p and ATTR_q.
		 */
		public static final int[] STYLEABLE_ARRAY_b0 = {2130968822, 2130969260, 2130969261};
		/**
		 * The entries equal ATTR_b, ATTR_d and ATTR_y, so between them the arrays contain every
		 * AttrIds value except ATTR_e.
		 */
		public static final int[] STYLEABLE_ARRAY_f0 = {2130968755, 2130968902, 2130969915};

		private StyleableIds() {}
	}
}
