/*
 * Declares int constants whose names spell each value in hexadecimal while their initializers give
 * the same number in decimal. Every field is public static final and set from a literal, so each
 * is a compile-time constant that the compiler copies into every class that reads it. A changed
 * value therefore reaches a reader only after that reader is recompiled. No field depends on
 * another, so the order of declaration has no effect on any value. The class has no methods and no
 * instance state, and being abstract it cannot be created with new.
 */
package app.resourceids;

// Each field is named after its resource id in hexadecimal.
public abstract class ResourceIdTable
{
    /**
     * Under the naming rule stated above the class, a value is 0x7f140000 plus the last three hex
     * digits of the name. That base is 127 × 16^6 + 20 × 16^4 = 2130706432 + 1310720 = 2132017152.
     * Here 0x2d = 45, so the value is 2132017152 + 45 = 2132017197. When a field is added or
     * edited, its name and value must be kept in step, or the name will send readers to the wrong
     * number.
     */
    public static final int id7f14002d = 2132017197;
    public static final int id7f140061 = 2132017249;
    public static final int id7f140095 = 2132017301;
    public static final int id7f1400c9 = 2132017353;
    public static final int id7f1400fd = 2132017405;
    /**
     * A suffix can use a third hex digit: 0x134 = 1 × 256 + 3 × 16 + 4 = 308, and 2132017152 + 308
     * = 2132017460.
     */
    public static final int id7f140134 = 2132017460;
    public static final int id7f140169 = 2132017513;
    /**
     * The row that starts here begins at 0x2e, one past the 0x2d that opens the class, so its
     * value 2132017198 is exactly one above 2132017197. Each of the other entries in this row is
     * also one past the entry above it.
     */
    public static final int id7f14002e = 2132017198;
    public static final int id7f140062 = 2132017250;
    public static final int id7f140096 = 2132017302;
    public static final int id7f1400ca = 2132017354;
    public static final int id7f1400fe = 2132017406;
    public static final int id7f140135 = 2132017461;
    public static final int id7f14016a = 2132017514;
    public static final int id7f14002f = 2132017199;
    public static final int id7f140063 = 2132017251;
    public static final int id7f140097 = 2132017303;
    public static final int id7f1400cb = 2132017355;
    /**
     * No field in the class uses 0x7f1400ff, 0x7f140100 or 0x7f140101. From here on, the fifth
     * entry of a row is four past the fifth entry of the row above it: 0x102 = 258 gives
     * 2132017410, against 0xfe = 254 one row up.
     */
    public static final int id7f140102 = 2132017410;
    public static final int id7f140136 = 2132017462;
    public static final int id7f14016b = 2132017515;
    public static final int id7f140030 = 2132017200;
    public static final int id7f140064 = 2132017252;
    public static final int id7f140098 = 2132017304;
    public static final int id7f1400cc = 2132017356;
    public static final int id7f140103 = 2132017411;
    public static final int id7f140137 = 2132017463;
    public static final int id7f14016c = 2132017516;
    public static final int id7f140031 = 2132017201;
    public static final int id7f140065 = 2132017253;
    public static final int id7f140099 = 2132017305;
    public static final int id7f1400cd = 2132017357;
    public static final int id7f140104 = 2132017412;
    public static final int id7f140138 = 2132017464;
    public static final int id7f14016d = 2132017517;
    public static final int id7f140032 = 2132017202;
    public static final int id7f140066 = 2132017254;
    public static final int id7f14009a = 2132017306;
    public static final int id7f1400ce = 2132017358;
    public static final int id7f140105 = 2132017413;
    public static final int id7f140139 = 2132017465;
    public static final int id7f14016e = 2132017518;
    public static final int id7f140033 = 2132017203;
    public static final int id7f140067 = 2132017255;
    public static final int id7f14009b = 2132017307;
    public static final int id7f1400cf = 2132017359;
    public static final int id7f140106 = 2132017414;
    public static final int id7f14013a = 2132017466;
    public static final int id7f14016f = 2132017519;
    public static final int id7f140034 = 2132017204;
    public static final int id7f140068 = 2132017256;
    public static final int id7f14009c = 2132017308;
    public static final int id7f1400d0 = 2132017360;
    public static final int id7f140107 = 2132017415;
    public static final int id7f14013b = 2132017467;
    /**
     * 0x170 = 368 gives 2132017520. The seventh entries of these rows run without a break from
     * 0x169 up to this field.
     */
    public static final int id7f140170 = 2132017520;
    public static final int id7f140035 = 2132017205;
    public static final int id7f140069 = 2132017257;
    public static final int id7f14009d = 2132017309;
    public static final int id7f1400d1 = 2132017361;
    public static final int id7f140108 = 2132017416;
    public static final int id7f14013c = 2132017468;
    /**
     * This field breaks the row pattern. 0x2c6 = 2 × 256 + 12 × 16 + 6 = 710, so its value
     * 2132017862 is the largest in the class. That is still 2147483647 − 2132017862 = 15465785
     * below Integer.MAX_VALUE, so every value here fits in a positive int.
     */
    public static final int id7f1402c6 = 2132017862;
    /**
     * From this row until the row that holds 0x7f140010, each row has six fields instead of seven.
     * The last column of these rows runs from 0x13d to 0x14d.
     */
    public static final int id7f140036 = 2132017206;
    public static final int id7f14006a = 2132017258;
    public static final int id7f14009e = 2132017310;
    public static final int id7f1400d2 = 2132017362;
    public static final int id7f140109 = 2132017417;
    public static final int id7f14013d = 2132017469;
    public static final int id7f140037 = 2132017207;
    public static final int id7f14006b = 2132017259;
    public static final int id7f14009f = 2132017311;
    public static final int id7f1400d3 = 2132017363;
    public static final int id7f14010a = 2132017418;
    public static final int id7f14013e = 2132017470;
    public static final int id7f140038 = 2132017208;
    public static final int id7f14006c = 2132017260;
    /**
     * The hex letters a to f count as 10 to 15. So 0xa0 = 10 × 16 = 160, and the value is
     * 2132017152 + 160 = 2132017312.
     */
    public static final int id7f1400a0 = 2132017312;
    public static final int id7f1400d4 = 2132017364;
    public static final int id7f14010b = 2132017419;
    public static final int id7f14013f = 2132017471;
    public static final int id7f140039 = 2132017209;
    public static final int id7f14006d = 2132017261;
    public static final int id7f1400a1 = 2132017313;
    public static final int id7f1400d5 = 2132017365;
    public static final int id7f14010c = 2132017420;
    /**
     * 0x140 = 320 gives 2132017472. The names use lowercase hex digits. Java identifiers are
     * case-sensitive, so a name written with an uppercase letter would be a different field from
     * one written in lowercase.
     */
    public static final int id7f140140 = 2132017472;
    public static final int id7f14003a = 2132017210;
    public static final int id7f14006e = 2132017262;
    public static final int id7f1400a2 = 2132017314;
    public static final int id7f1400d6 = 2132017366;
    public static final int id7f14010d = 2132017421;
    public static final int id7f140141 = 2132017473;
    public static final int id7f14003b = 2132017211;
    public static final int id7f14006f = 2132017263;
    public static final int id7f1400a3 = 2132017315;
    public static final int id7f1400d7 = 2132017367;
    public static final int id7f14010e = 2132017422;
    public static final int id7f140142 = 2132017474;
    public static final int id7f14003c = 2132017212;
    public static final int id7f140070 = 2132017264;
    public static final int id7f1400a4 = 2132017316;
    public static final int id7f1400d8 = 2132017368;
    public static final int id7f14010f = 2132017423;
    public static final int id7f140143 = 2132017475;
    public static final int id7f14003d = 2132017213;
    public static final int id7f140071 = 2132017265;
    public static final int id7f1400a5 = 2132017317;
    public static final int id7f1400d9 = 2132017369;
    public static final int id7f140110 = 2132017424;
    public static final int id7f140144 = 2132017476;
    public static final int id7f14003e = 2132017214;
    public static final int id7f140072 = 2132017266;
    public static final int id7f1400a6 = 2132017318;
    public static final int id7f1400da = 2132017370;
    public static final int id7f140111 = 2132017425;
    public static final int id7f140145 = 2132017477;
    public static final int id7f14003f = 2132017215;
    public static final int id7f140073 = 2132017267;
    public static final int id7f1400a7 = 2132017319;
    public static final int id7f1400db = 2132017371;
    public static final int id7f140112 = 2132017426;
    public static final int id7f140146 = 2132017478;
    public static final int id7f140040 = 2132017216;
    public static final int id7f140074 = 2132017268;
    public static final int id7f1400a8 = 2132017320;
    public static final int id7f1400dc = 2132017372;
    public static final int id7f140113 = 2132017427;
    public static final int id7f140147 = 2132017479;
    /**
     * 0x41 = 65 gives 2132017217. The next line's 0x75 is 0x41 + 0x34, so its value 2132017269 is
     * exactly 52 higher.
     */
    public static final int id7f140041 = 2132017217;
    public static final int id7f140075 = 2132017269;
    public static final int id7f1400a9 = 2132017321;
    public static final int id7f1400dd = 2132017373;
    public static final int id7f140114 = 2132017428;
    public static final int id7f140148 = 2132017480;
    public static final int id7f140042 = 2132017218;
    public static final int id7f140076 = 2132017270;
    public static final int id7f1400aa = 2132017322;
    public static final int id7f1400de = 2132017374;
    public static final int id7f140115 = 2132017429;
    public static final int id7f140149 = 2132017481;
    public static final int id7f140043 = 2132017219;
    public static final int id7f140077 = 2132017271;
    public static final int id7f1400ab = 2132017323;
    public static final int id7f1400df = 2132017375;
    public static final int id7f140116 = 2132017430;
    public static final int id7f14014a = 2132017482;
    public static final int id7f140044 = 2132017220;
    public static final int id7f140078 = 2132017272;
    public static final int id7f1400ac = 2132017324;
    public static final int id7f1400e0 = 2132017376;
    public static final int id7f140117 = 2132017431;
    public static final int id7f14014b = 2132017483;
    public static final int id7f140045 = 2132017221;
    public static final int id7f140079 = 2132017273;
    public static final int id7f1400ad = 2132017325;
    public static final int id7f1400e1 = 2132017377;
    public static final int id7f140118 = 2132017432;
    public static final int id7f14014c = 2132017484;
    public static final int id7f140046 = 2132017222;
    public static final int id7f14007a = 2132017274;
    public static final int id7f1400ae = 2132017326;
    public static final int id7f1400e2 = 2132017378;
    public static final int id7f140119 = 2132017433;
    public static final int id7f14014d = 2132017485;
    /**
     * From this row on, rows hold seven fields again and begin with ids below 0x2d. 0x10 = 16
     * gives 2132017168, the smallest value in the class. No field uses 0x7f140000 through
     * 0x7f14000f.
     */
    public static final int id7f140010 = 2132017168;
    public static final int id7f140047 = 2132017223;
    public static final int id7f14007b = 2132017275;
    public static final int id7f1400af = 2132017327;
    public static final int id7f1400e3 = 2132017379;
    public static final int id7f14011a = 2132017434;
    public static final int id7f14014e = 2132017486;
    public static final int id7f140011 = 2132017169;
    public static final int id7f140048 = 2132017224;
    public static final int id7f14007c = 2132017276;
    public static final int id7f1400b0 = 2132017328;
    public static final int id7f1400e4 = 2132017380;
    public static final int id7f14011b = 2132017435;
    public static final int id7f14014f = 2132017487;
    public static final int id7f140012 = 2132017170;
    public static final int id7f140049 = 2132017225;
    public static final int id7f14007d = 2132017277;
    public static final int id7f1400b1 = 2132017329;
    public static final int id7f1400e5 = 2132017381;
    public static final int id7f14011c = 2132017436;
    public static final int id7f140150 = 2132017488;
    /**
     * 0x13 = 19 gives 2132017171. Within this row, the second column moves from 0x49 to 0x4a while
     * the first column moves from 0x12 to 0x13.
     */
    public static final int id7f140013 = 2132017171;
    public static final int id7f14004a = 2132017226;
    public static final int id7f14007e = 2132017278;
    public static final int id7f1400b2 = 2132017330;
    public static final int id7f1400e6 = 2132017382;
    public static final int id7f14011d = 2132017437;
    public static final int id7f140151 = 2132017489;
    public static final int id7f140014 = 2132017172;
    public static final int id7f14004b = 2132017227;
    public static final int id7f14007f = 2132017279;
    public static final int id7f1400b3 = 2132017331;
    public static final int id7f1400e7 = 2132017383;
    public static final int id7f14011e = 2132017438;
    public static final int id7f140152 = 2132017490;
    public static final int id7f140015 = 2132017173;
    public static final int id7f14004c = 2132017228;
    /**
     * 0x80 = 128 gives 2132017280. Because each value is a constant expression, it can serve as a
     * case label in a switch over an int.
     */
    public static final int id7f140080 = 2132017280;
    public static final int id7f1400b4 = 2132017332;
    public static final int id7f1400e8 = 2132017384;
    public static final int id7f14011f = 2132017439;
    public static final int id7f140153 = 2132017491;
    public static final int id7f140016 = 2132017174;
    public static final int id7f14004d = 2132017229;
    public static final int id7f140081 = 2132017281;
    public static final int id7f1400b5 = 2132017333;
    public static final int id7f1400e9 = 2132017385;
    public static final int id7f140120 = 2132017440;
    public static final int id7f140154 = 2132017492;
    public static final int id7f140017 = 2132017175;
    public static final int id7f14004e = 2132017230;
    public static final int id7f140082 = 2132017282;
    public static final int id7f1400b6 = 2132017334;
    public static final int id7f1400ea = 2132017386;
    public static final int id7f140121 = 2132017441;
    public static final int id7f140155 = 2132017493;
    public static final int id7f140018 = 2132017176;
    public static final int id7f14004f = 2132017231;
    public static final int id7f140083 = 2132017283;
    public static final int id7f1400b7 = 2132017335;
    public static final int id7f1400eb = 2132017387;
    public static final int id7f140122 = 2132017442;
    public static final int id7f140156 = 2132017494;
    public static final int id7f140019 = 2132017177;
    public static final int id7f140050 = 2132017232;
    public static final int id7f140084 = 2132017284;
    public static final int id7f1400b8 = 2132017336;
    public static final int id7f1400ec = 2132017388;
    public static final int id7f140123 = 2132017443;
    public static final int id7f140157 = 2132017495;
    /**
     * 0x1a = 26 gives 2132017178. In a hex literal, a letter means the same digit whether it is
     * written in upper or lower case, so 0x7F14001A equals this field.
     */
    public static final int id7f14001a = 2132017178;
    public static final int id7f140051 = 2132017233;
    public static final int id7f140085 = 2132017285;
    public static final int id7f1400b9 = 2132017337;
    public static final int id7f1400ed = 2132017389;
    public static final int id7f140124 = 2132017444;
    public static final int id7f140158 = 2132017496;
    public static final int id7f14001b = 2132017179;
    public static final int id7f140052 = 2132017234;
    public static final int id7f140086 = 2132017286;
    public static final int id7f1400ba = 2132017338;
    public static final int id7f1400ee = 2132017390;
    public static final int id7f140125 = 2132017445;
    public static final int id7f140159 = 2132017497;
    public static final int id7f14001c = 2132017180;
    public static final int id7f140053 = 2132017235;
    public static final int id7f140087 = 2132017287;
    public static final int id7f1400bb = 2132017339;
    public static final int id7f1400ef = 2132017391;
    public static final int id7f140126 = 2132017446;
    public static final int id7f14015a = 2132017498;
    public static final int id7f14001d = 2132017181;
    public static final int id7f140054 = 2132017236;
    public static final int id7f140088 = 2132017288;
    public static final int id7f1400bc = 2132017340;
    public static final int id7f1400f0 = 2132017392;
    public static final int id7f140127 = 2132017447;
    public static final int id7f14015b = 2132017499;
    public static final int id7f14001e = 2132017182;
    public static final int id7f140055 = 2132017237;
    public static final int id7f140089 = 2132017289;
    public static final int id7f1400bd = 2132017341;
    public static final int id7f1400f1 = 2132017393;
    public static final int id7f140128 = 2132017448;
    public static final int id7f14015c = 2132017500;
    public static final int id7f14001f = 2132017183;
    public static final int id7f140056 = 2132017238;
    public static final int id7f14008a = 2132017290;
    /**
     * 0xbe = 11 × 16 + 14 = 190, which gives 2132017342.
     */
    public static final int id7f1400be = 2132017342;
    public static final int id7f1400f2 = 2132017394;
    public static final int id7f140129 = 2132017449;
    public static final int id7f14015d = 2132017501;
    public static final int id7f140020 = 2132017184;
    public static final int id7f140057 = 2132017239;
    public static final int id7f14008b = 2132017291;
    public static final int id7f1400bf = 2132017343;
    public static final int id7f1400f3 = 2132017395;
    public static final int id7f14012a = 2132017450;
    /**
     * 0x15f = 351 gives 2132017503. The previous row ends at 0x15d, and no field uses 0x7f14015e,
     * so the seventh column skips one id here.
     */
    public static final int id7f14015f = 2132017503;
    public static final int id7f140021 = 2132017185;
    public static final int id7f140058 = 2132017240;
    public static final int id7f14008c = 2132017292;
    public static final int id7f1400c0 = 2132017344;
    public static final int id7f1400f4 = 2132017396;
    public static final int id7f14012b = 2132017451;
    public static final int id7f140160 = 2132017504;
    /**
     * 0x24 = 36 gives 2132017188. The previous row began at 0x21, and no field uses 0x7f140022 or
     * 0x7f140023.
     */
    public static final int id7f140024 = 2132017188;
    public static final int id7f140059 = 2132017241;
    public static final int id7f14008d = 2132017293;
    public static final int id7f1400c1 = 2132017345;
    public static final int id7f1400f5 = 2132017397;
    public static final int id7f14012c = 2132017452;
    public static final int id7f140161 = 2132017505;
    public static final int id7f140025 = 2132017189;
    public static final int id7f14005a = 2132017242;
    public static final int id7f14008e = 2132017294;
    public static final int id7f1400c2 = 2132017346;
    public static final int id7f1400f6 = 2132017398;
    public static final int id7f14012d = 2132017453;
    public static final int id7f140162 = 2132017506;
    /**
     * 0x27 = 39 gives 2132017191, passing over 0x26, which no field uses. The other entries in
     * this row are still each one past the entry above them.
     */
    public static final int id7f140027 = 2132017191;
    public static final int id7f14005b = 2132017243;
    public static final int id7f14008f = 2132017295;
    public static final int id7f1400c3 = 2132017347;
    public static final int id7f1400f7 = 2132017399;
    public static final int id7f14012e = 2132017454;
    public static final int id7f140163 = 2132017507;
    public static final int id7f140028 = 2132017192;
    public static final int id7f14005c = 2132017244;
    public static final int id7f140090 = 2132017296;
    public static final int id7f1400c4 = 2132017348;
    public static final int id7f1400f8 = 2132017400;
    public static final int id7f14012f = 2132017455;
    public static final int id7f140164 = 2132017508;
    public static final int id7f140029 = 2132017193;
    public static final int id7f14005d = 2132017245;
    public static final int id7f140091 = 2132017297;
    public static final int id7f1400c5 = 2132017349;
    public static final int id7f1400f9 = 2132017401;
    public static final int id7f140130 = 2132017456;
    public static final int id7f140165 = 2132017509;
    /**
     * 0x2a = 2 × 16 + 10 = 42, which gives 2132017194.
     */
    public static final int id7f14002a = 2132017194;
    public static final int id7f14005e = 2132017246;
    public static final int id7f140092 = 2132017298;
    public static final int id7f1400c6 = 2132017350;
    public static final int id7f1400fa = 2132017402;
    public static final int id7f140131 = 2132017457;
    public static final int id7f140166 = 2132017510;
    public static final int id7f14002b = 2132017195;
    public static final int id7f14005f = 2132017247;
    public static final int id7f140093 = 2132017299;
    public static final int id7f1400c7 = 2132017351;
    public static final int id7f1400fb = 2132017403;
    public static final int id7f140132 = 2132017458;
    public static final int id7f140167 = 2132017511;
    /**
     * The last row begins at 0x2c = 44, which gives 2132017196. That is one below the 0x2d field
     * that opens the class.
     */
    public static final int id7f14002c = 2132017196;
    public static final int id7f140060 = 2132017248;
    public static final int id7f140094 = 2132017300;
    public static final int id7f1400c8 = 2132017352;
    public static final int id7f1400fc = 2132017404;
    public static final int id7f140133 = 2132017459;
    /**
     * 0x168 = 360 gives 2132017512. Reading any of these constants needs no object and no prior
     * call, so callers can use them in any order.
     */
    public static final int id7f140168 = 2132017512;
}
