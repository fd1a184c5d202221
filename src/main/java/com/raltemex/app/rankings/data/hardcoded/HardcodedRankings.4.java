package com.raltemex.app.rankings.data.hardcoded;

import com.raltemex.app.rankings.data.RankingDao;
import com.raltemex.app.rankings.data.RankingData;
import com.raltemex.app.rankings.graph.RankingGraphMark;
import com.raltemex.puzzle.LevelVariation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Serves ranking tables held in memory as static constants, with no storage access. Every call
 * returns the same shared list objects, so data read here cannot differ between calls unless a
 * caller changes it.
 */
public class HardcodedRankings implements RankingDao {

	// Ranking table for evil puzzles, sorted by solve time in ms; also used for extreme puzzles.
	public static final List<RankingData> EVIL_RANKINGS = Arrays.asList(new RankingData[] {
			new RankingData(0, 0.00007455453664, 1), new RankingData(10000, 0.0003851984393, 1),
			new RankingData(20000, 0.0007455453664, 1), new RankingData(30000, 0.0009443574642, 1),
			new RankingData(40000, 0.001056189269, 1), new RankingData(50000, 0.001205298342, 1),
			new RankingData(60000, 0.001441387708, 1), new RankingData(70000, 0.001801734636, 1),
			new RankingData(80000, 0.002982181466, 1), new RankingData(90000, 0.005703422053, 1),
			new RankingData(100000, 0.009953030642, 1), new RankingData(110000, 0.01641442382, 1),
			new RankingData(120000, 0.02531126519, 1), new RankingData(130000, 0.037140585, 1),
			new RankingData(140000, 0.05217574989, 1), new RankingData(150000, 0.06980789781, 1),
			new RankingData(160000, 0.09079499988, 1), new RankingData(170000, 0.1158204727, 1),
			new RankingData(180000, 0.1435547603, 1), new RankingData(190000, 0.1735505356, 1),
			new RankingData(200000, 0.2053107682, 1), new RankingData(210000, 0.2393200626, 1),
			new RankingData(220000, 0.277815055, 1), new RankingData(230000, 0.315315987, 2),
			new RankingData(240000, 0.3541340491, 2), new RankingData(249999, 0.3908024553, 2),
			new RankingData(260000, 0.4305400234, 3), new RankingData(270000, 0.4701409081, 3),
			new RankingData(280000, 0.5065483735, 3), new RankingData(290000, 0.5428067298, 4),
			new RankingData(300000, 0.5815875146, 5), new RankingData(310000, 0.6206540918, 5),
			new RankingData(320000, 0.6545639802, 6), new RankingData(330000, 0.6881259475, 7),
			new RankingData(340000, 0.7201098437, 7), new RankingData(350000, 0.7519819081, 8),
			new RankingData(360000, 0.7800019881, 9), new RankingData(370000, 0.8049032034, 10),
			new RankingData(380000, 0.8314570442, 11), new RankingData(390000, .85653222, 12),
			new RankingData(400000, 0.8793831855, 13), new RankingData(410000, 0.8996620194, 14),
			new RankingData(420000, 0.9172817416, 15), new RankingData(430000, 0.9357339894, 16),
			new RankingData(440000, 0.9500111832, 17), new RankingData(450000, 0.9592186685, 18),
			new RankingData(460000, 0.9668729342, 19), new RankingData(470000, 0.9759810134, 21),
			new RankingData(480000, 0.9803176023, 22), new RankingData(490000, 0.9836849822, 23),
			new RankingData(499999, 0.9833122095, 24), new RankingData(510000, 0.9858470638, 25),
			new RankingData(520000, 0.9872636, 27), new RankingData(530000, 0.9856234002, 28),
			new RankingData(540000, 0.9829145854, 29), new RankingData(550000, 0.9739556152, 30),
			new RankingData(560000, 0.9674817963, 32), new RankingData(570000, 0.9556027734, 33),
			new RankingData(580000, 0.9435249385, 34), new RankingData(590000, 0.9304406173, 35),
			new RankingData(600000, 0.9185615945, 37), new RankingData(610000, 0.9086209896, 38),
			new RankingData(620000, 0.9000472179, 39), new RankingData(630000, 0.8893734934, 40),
			new RankingData(640000, 0.8812719004, 41), new RankingData(650000, 0.8647580705, 42),
			new RankingData(660000, 0.8510400358, 44), new RankingData(670000, 0.840739084, 45),
			new RankingData(680000, 0.8243370859, 46), new RankingData(690000, 0.8112776162, 47),
			new RankingData(700000, 0.7951614106, 48), new RankingData(710000, 0.7836054574, 49),
			new RankingData(720000, 0.7679490047, 50), new RankingData(730000, 0.7499440841, 51),
			new RankingData(740000, 0.7374810507, 52), new RankingData(750000, 0.7253286612, 53),
			new RankingData(760000, 0.7085041875, 54), new RankingData(770000, 0.6941772907, 55),
			new RankingData(780000, 0.6800243545, 56), new RankingData(790000, 0.6685181043, 57),
			new RankingData(800000, 0.6532219986, 58), new RankingData(810000, 0.6395785184, 58),
			new RankingData(820000, 0.6246800368, 59), new RankingData(830000, 0.6111483884, 60),
			new RankingData(840000, 0.5983125823, 61), new RankingData(850000, 0.5848306369, 62),
			new RankingData(860000, 0.5727776535, 62), new RankingData(870000, 0.5594448172, 63),
			new RankingData(880000, 0.5496533214, 64), new RankingData(890000, 0.5385074182, 65),
			new RankingData(900000, 0.5283680012, 65), new RankingData(910000, 0.5182037327, 66),
			new RankingData(920000, 0.5068838689, 67), new RankingData(930000, 0.4940729143, 67),
			new RankingData(940000, 0.4829767141, 68), new RankingData(950000, 0.4738562092, 69),
			new RankingData(960000, 0.4636173861, 69), new RankingData(969999, 0.4520862845, 70),
			new RankingData(980000, 0.4394865678, 71), new RankingData(990000, 0.4308382415, 71),
			new RankingData(999999, 0.4224632819, 72), new RankingData(1010000, 0.4126345088, 72),
			new RankingData(1020000, 0.4035140038, 73), new RankingData(1029999, 0.3943065186, 73),
			new RankingData(1040000, 0.3871741345, 74), new RankingData(1050000, 0.3780039265, 74),
			new RankingData(1060000, 0.3689206988, 75), new RankingData(1070000, 0.3592534606, 75),
			new RankingData(1080000, 0.3521707796, 76), new RankingData(1090000, 0.3434230473, 76),
			new RankingData(1100000, 0.3350108104, 77), new RankingData(1110000, 0.3272944159, 77),
			new RankingData(1120000, 0.3207460424, 78), new RankingData(1130000, 0.3140237083, 78),
			new RankingData(1140000, 0.3058102836, 79), new RankingData(1150000, 0.299112801, 79),
			new RankingData(1160000, 0.2942916076, 79), new RankingData(1170000, 0.2872089267, 80),
			new RankingData(1180000, 0.2786227292, 80), new RankingData(1190000, 0.2731926738, 81),
			new RankingData(1200000, 0.2658739034, 81), new RankingData(1210000, 0.2613757797, 81),
			new RankingData(1220000, 0.2550883471, 82), new RankingData(1230000, 0.2506275007, 82),
			new RankingData(1240000, 0.247148289, 82), new RankingData(1250000, 0.2402768458, 83),
			new RankingData(1260000, 0.2364248615, 83), new RankingData(1270000, 0.2301498546, 83),
			new RankingData(1280000, 0.223862422, 84), new RankingData(1290000, 0.2171276622, 84),
			new RankingData(1300000, 0.2112627053, 84), new RankingData(1310000, 0.2076468103, 84),
			new RankingData(1320000, 0.2023534382, 85), new RankingData(1330000, 0.1993712567, 85),
			new RankingData(1340000, 0.1970600661, 85), new RankingData(1350000, 0.1946867467, 85),
			new RankingData(1360000, 0.1908223365, 86), new RankingData(1370000, 0.1865975795, 86),
			new RankingData(1380000, 0.1833420314, 86), new RankingData(1390000, 0.1783717289, 86),
			new RankingData(1400000, 0.1743830612, 87), new RankingData(1410000, 0.1716990979, 87),
			new RankingData(1420000, 0.1685678074, 87), new RankingData(1430000, 0.1646536942, 87),
			new RankingData(1440000, 0.1608886901, 88), new RankingData(1450000, 0.1572976466, 88),
			new RankingData(1460000, 0.1529983349, 88), new RankingData(1470000, 0.1485747658, 88),
			new RankingData(1480000, 0.1453564949, 88), new RankingData(1490000, 0.1433062452, 89),
			new RankingData(1500000, 0.1400879744, 89), new RankingData(1510000, 0.1390193593, 89),
			new RankingData(1520000, 0.1361241582, 89), new RankingData(1530000, 0.1331046994, 89),
			new RankingData(1540000, 0.1314272223, 90), new RankingData(1550000, 0.1287556848, 90),
			new RankingData(1560000, 0.1263078108, 90), new RankingData(1570000, 0.1224682522, 90),
			new RankingData(1580000, 0.1209274584, 90), new RankingData(1590000, 0.1181813663, 90),
			new RankingData(1600000, 0.1144039365, 91), new RankingData(1610000, 0.1121300231, 91),
			new RankingData(1620000, 0.109893387, 91), new RankingData(1630000, 0.1079798206, 91),
			new RankingData(1640000, 0.1056313527, 91), new RankingData(1650000, 0.1047366982, 91),
			new RankingData(1660000, 0.1034195681, 91), new RankingData(1670000, 0.1001764457, 92),
			new RankingData(1680000, 0.09879718681, 92), new RankingData(1690000, 0.09677178856, 92),
			new RankingData(1700000, 0.09494520242, 92), new RankingData(1710000, 0.09299435871, 92),
			new RankingData(1720000, 0.09140386192, 92), new RankingData(1730000, 0.09019856358, 92),
			new RankingData(1740000, 0.08755187753, 92), new RankingData(1750000, 0.08698029275, 93),
			new RankingData(1760000, 0.08550162777, 93), new RankingData(1770000, 0.08384900221, 93),
			new RankingData(1780000, 0.08227093119, 93), new RankingData(1790000, 0.08079226621, 93),
			new RankingData(1800000, 0.08030766172, 93), new RankingData(1810000, 0.07761127265, 93),
			new RankingData(1820000, 0.07516339869, 93), new RankingData(1830000, 0.07395810035, 93),
			new RankingData(1840000, 0.07149780064, 93), new RankingData(1850000, 0.07062799771, 94),
			new RankingData(1860000, 0.0688759661, 94), new RankingData(1870000, 0.06788190561, 94),
			new RankingData(1880000, 0.06743457839, 94), new RankingData(1890000, 0.06599319069, 94),
			new RankingData(1900000, 0.06579437859, 94), new RankingData(1910000, 0.06467606054, 94),
			new RankingData(1920000, 0.06404234698, 94), new RankingData(1930000, 0.06283704863, 94),
			new RankingData(1939999, 0.06222818659, 94), new RankingData(1950000, 0.06069981858, 94),
			new RankingData(1960000, 0.05974303536, 95), new RankingData(1969999, 0.05825194463, 95),
			new RankingData(1980000, 0.05715847809, 95), new RankingData(1990000, 0.0563632297, 95),
			new RankingData(1999999, 0.05476030716, 95), new RankingData(2010000, 0.05411416785, 95),
			new RankingData(2020000, 0.05277218619, 95), new RankingData(2029999, 0.05243669077, 95),
			new RankingData(2040000, 0.05130594697, 95), new RankingData(2050000, 0.05049827282, 95),
			new RankingData(2059999, 0.05039886677, 95), new RankingData(2070000, 0.04955391536, 95),
			new RankingData(2080000, 0.0488332215, 95), new RankingData(2089999, 0.0471060414, 95),
			new RankingData(2100000, 0.04602500062, 95), new RankingData(2110000, 0.04530430677, 96),
			new RankingData(2120000, 0.04371380999, 96), new RankingData(2130000, 0.04267004647, 96),
			new RankingData(2140000, 0.04230969955, 96), new RankingData(2150000, 0.04228484803, 96),
			new RankingData(2160000, 0.04204875867, 96), new RankingData(2170000, 0.04126593603, 96),
			new RankingData(2180000, 0.04094286637, 96), new RankingData(2190000, 0.04080618306, 96),
			new RankingData(2200000, 0.03974999379, 96), new RankingData(2210000, 0.03828375457, 96),
			new RankingData(2220000, 0.03705360471, 96), new RankingData(2230000, 0.03644474266, 96),
			new RankingData(2240000, 0.03557493974, 96), new RankingData(2250000, 0.03502820647, 96),
			new RankingData(2260000, 0.03456845349, 96), new RankingData(2270000, 0.03512761252, 96),
			new RankingData(2280000, 0.0353015731, 96), new RankingData(2290000, 0.03455602773, 96),
			new RankingData(2300000, 0.03445662169, 97), new RankingData(2310000, 0.03331345212, 97),
			new RankingData(2320000, 0.03315191729, 97), new RankingData(2330000, 0.032046025, 97),
			new RankingData(2340000, 0.03157384627, 97), new RankingData(2350000, 0.03123835085, 97),
			new RankingData(2360000, 0.03076617212, 97), new RankingData(2370000, 0.03049280549, 97),
			new RankingData(2380000, 0.03038097368, 97), new RankingData(2390000, 0.02983424041, 97),
			new RankingData(2400000, 0.02916324958, 97), new RankingData(2410000, 0.02862894207, 97),
			new RankingData(2420000, 0.02819404061, 97), new RankingData(2430000, 0.02806978305, 97),
			new RankingData(2440000, 0.026951465, 97), new RankingData(2450000, 0.02670294987, 97),
			new RankingData(2460000, 0.02630532568, 97), new RankingData(2470000, 0.02587042422, 97),
			new RankingData(2480000, 0.02548522578, 97), new RankingData(2490000, 0.02511245309, 97),
			new RankingData(2500000, 0.02529883943, 97), new RankingData(2510000, 0.02512487885, 97),
			new RankingData(2520000, 0.02460299709, 97), new RankingData(2530000, 0.02465270012, 97),
			new RankingData(2540000, 0.02406868958, 97), new RankingData(2550000, 0.02404383807, 97),
			new RankingData(2560000, 0.02338527299, 97), new RankingData(2570000, 0.02285096548, 98),
			new RankingData(2580000, 0.02231665797, 98), new RankingData(2590000, 0.02180720197, 98),
			new RankingData(2600000, 0.02162081563, 98), new RankingData(2610000, 0.02083799299, 98),
			new RankingData(2620000, 0.02031611124, 98), new RankingData(2630000, 0.02019185367, 98),
			new RankingData(2640000, 0.02076343846, 98), new RankingData(2650000, 0.02032853699, 98),
			new RankingData(2660000, 0.01995576431, 98), new RankingData(2670000, 0.01976937797, 98),
			new RankingData(2680000, 0.01947115982, 98), new RankingData(2690000, 0.01923507045, 98),
			new RankingData(2700000, 0.01852680236, 98), new RankingData(2710000, 0.01875046597, 98),
			new RankingData(2720000, 0.01836526753, 98), new RankingData(2730000, 0.01815402967, 98),
			new RankingData(2740000, 0.01850195084, 98), new RankingData(2750000, 0.01816645543, 98),
			new RankingData(2760000, 0.01802977211, 98), new RankingData(2770000, 0.01759487065, 98),
			new RankingData(2780000, 0.01754516762, 98), new RankingData(2790000, 0.01742091006, 98),
			new RankingData(2800000, 0.01668779045, 98), new RankingData(2810000, 0.01663808743, 98),
			new RankingData(2820000, 0.01641442382, 98), new RankingData(2830000, 0.0160789284, 98),
			new RankingData(2840000, 0.01586769055, 98), new RankingData(2850000, 0.01566887845, 98),
			new RankingData(2860000, 0.01574343299, 98), new RankingData(2870000, 0.01551976938, 98),
			new RankingData(2880000, 0.01538308606, 98), new RankingData(2890000, 0.01512214518, 98),
			new RankingData(2900000, 0.01520912548, 98), new RankingData(2910000, 0.0148612043, 98),
			new RankingData(2920000, 0.0147493725, 98), new RankingData(2930000, 0.01457541191, 98),
			new RankingData(2940000, 0.01438902557, 98), new RankingData(2950000, 0.0142399165, 98),
			new RankingData(2960000, 0.0138422923, 98), new RankingData(2970000, 0.01387956957, 98),
			new RankingData(2980000, 0.0135316484, 98), new RankingData(2990000, 0.01327070752, 98),
			new RankingData(3000000, 0.01292278635, 98), new RankingData(3010000, 0.01288550908, 99),
			new RankingData(3020000, 0.01288550908, 99), new RankingData(3030000, 0.01286065757, 99),
			new RankingData(3040000, 0.0128233803, 99), new RankingData(3050000, 0.01277367728, 99),
			new RankingData(3060000, 0.01278610303, 99), new RankingData(3070000, 0.01278610303, 99),
			new RankingData(3080000, 0.0127115485, 99), new RankingData(3090000, 0.01217724099, 99),
			new RankingData(3100000, 0.01191630011, 99), new RankingData(3110000, 0.01161808196, 99),
			new RankingData(3120000, 0.01159323045, 99), new RankingData(3130000, 0.0114938244, 99),
			new RankingData(3140000, 0.01125773503, 99), new RankingData(3150000, 0.01123288352, 99),
			new RankingData(3160000, 0.01082283357, 99), new RankingData(3170000, 0.0110962002, 99),
			new RankingData(3180000, 0.01081040781, 99), new RankingData(3190000, 0.01030095181, 99),
			new RankingData(3200000, 0.01017669425, 99), new RankingData(3210000, 0.01037550635, 99),
			new RankingData(3220000, 0.01090981386, 99), new RankingData(3230000, 0.01077313054, 99),
			new RankingData(3240000, 0.01064887298, 99), new RankingData(3250000, 0.01052461542, 99),
			new RankingData(3260000, 0.01040035786, 99), new RankingData(3270000, 0.01012699123, 99),
			new RankingData(3280000, 0.009716941276, 99), new RankingData(3290000, 0.009443574642, 99),
			new RankingData(3300000, 0.009406297373, 99), new RankingData(3310000, 0.00954298069, 99),
			new RankingData(3320000, 0.009530554934, 99), new RankingData(3330000, 0.009207485275, 99),
			new RankingData(3340000, 0.008822286836, 99), new RankingData(3350000, 0.008785009568, 99),
			new RankingData(3360000, 0.008474365665, 99), new RankingData(3370000, 0.008325256592, 99),
			new RankingData(3380000, 0.008188573275, 99), new RankingData(3390000, 0.008200999031, 99),
			new RankingData(3400000, 0.008337682348, 99), new RankingData(3410000, 0.008263127811, 99),
			new RankingData(3420000, 0.008325256592, 99), new RankingData(3430000, 0.008399811129, 99),
			new RankingData(3440000, 0.008461939909, 99), new RankingData(3450000, 0.008548920202, 99),
			new RankingData(3460000, 0.008685603519, 99), new RankingData(3470000, 0.008561345958, 99),
			new RankingData(3480000, 0.008598623226, 99), new RankingData(3490000, 0.008561345958, 99),
			new RankingData(3500000, 0.00836253386, 99), new RankingData(3510000, 0.008213424787, 99),
			new RankingData(3520000, 0.008014612689, 99), new RankingData(3530000, 0.007964909665, 99),
			new RankingData(3540000, 0.008014612689, 99), new RankingData(3550000, 0.007927632396, 99),
			new RankingData(3560000, 0.00791520664, 99), new RankingData(3570000, 0.007728820299, 99),
			new RankingData(3580000, 0.007964909665, 99), new RankingData(3590000, 0.007964909665, 99),
			new RankingData(3600000, 0.007803374835, 99), new RankingData(3610000, 0.007890355128, 99),
			new RankingData(3620000, 0.007828226348, 99), new RankingData(3630000, 0.007902780884, 99),
			new RankingData(3640000, 0.007244215811, 99), new RankingData(3650000, 0.007119958249, 99),
			new RankingData(3660000, 0.00695842342, 99), new RankingData(3670000, 0.00667263103, 99),
			new RankingData(3680000, 0.006622928005, 99), new RankingData(3690000, 0.006697482542, 99),
			new RankingData(3700000, 0.006809314347, 99), new RankingData(3710000, 0.006796888591, 99),
			new RankingData(3720000, 0.006747185566, 99), new RankingData(3730000, 0.006560799225, 99),
			new RankingData(3740000, 0.006436541664, 99), new RankingData(3750000, 0.005989214444, 99),
			new RankingData(3760000, 0.0060016402, 99), new RankingData(3770000, 0.005740699322, 99),
			new RankingData(3780000, 0.005641293273, 99), new RankingData(3790000, 0.00561644176, 99),
			new RankingData(3800000, 0.005517035712, 99), new RankingData(3810000, 0.005653719029, 99),
			new RankingData(3820000, 0.005628867517, 99), new RankingData(3830000, 0.005641293273, 99),
			new RankingData(3840000, 0.005591590248, 99), new RankingData(3849999, 0.005604016004, 99),
			new RankingData(3860000, 0.005653719029, 99), new RankingData(3870000, 0.005579164492, 99),
			new RankingData(3879999, 0.00555431298, 99), new RankingData(3890000, 0.005690996297, 99),
			new RankingData(3900000, 0.005802828102, 100), new RankingData(3909999, 0.005628867517, 100),
			new RankingData(3920000, 0.00555431298, 100), new RankingData(3930000, 0.00555431298, 100),
			new RankingData(3939999, 0.005256094833, 100), new RankingData(3950000, 0.005069708492, 100),
			new RankingData(3960000, 0.00482119337, 100), new RankingData(3969999, 0.004672084296, 100),
			new RankingData(3980000, 0.004759064589, 100), new RankingData(3990000, 0.004423569174, 100),
			new RankingData(3999999, 0.004746638833, 100), new RankingData(4010000, 0.004846044882, 100),
			new RankingData(4020000, 0.004858470638, 100), new RankingData(4029999, 0.00504485698, 100),
			new RankingData(4040000, 0.004746638833, 100), new RankingData(4050000, 0.005144263028, 100),
			new RankingData(4059999, 0.005020005467, 100), new RankingData(4070000, 0.004746638833, 100),
			new RankingData(4080000, 0.004535400979, 100), new RankingData(4089999, 0.004622381272, 100),
			new RankingData(4100000, 0.00459752976, 100), new RankingData(4110000, 0.004336588881, 100),
			new RankingData(4119999, 0.004299311613, 100), new RankingData(4130000, 0.004299311613, 100),
			new RankingData(4140000, 0.00437386615, 100), new RankingData(4149999, 0.004324163125, 100),
			new RankingData(4160000, 0.004485697955, 100), new RankingData(4170000, 0.004647232784, 100),
			new RankingData(4179999, 0.004547826735, 100), new RankingData(4190000, 0.004672084296, 100),
			new RankingData(4200000, 0.004672084296, 100), new RankingData(4210000, 0.004522975223, 100),
			new RankingData(4220000, 0.004361440394, 100), new RankingData(4230000, 0.004237182833, 100),
			new RankingData(4240000, 0.004237182833, 100), new RankingData(4250000, 0.004063222247, 100),
			new RankingData(4260000, 0.00398866771, 100), new RankingData(4270000, 0.004050796491, 100),
			new RankingData(4280000, 0.004088073759, 100), new RankingData(4290000, 0.004162628296, 100),
			new RankingData(4300000, 0.004112925272, 100), new RankingData(4310000, 0.004088073759, 100),
			new RankingData(4320000, 0.004175054052, 100), new RankingData(4330000, 0.004013519223, 100),
			new RankingData(4340000, 0.003976241954, 100), new RankingData(4350000, 0.003678023808, 100),
			new RankingData(4360000, 0.003615895027, 100), new RankingData(4370000, 0.003678023808, 100),
			new RankingData(4380000, 0.003715301076, 100), new RankingData(4390000, 0.003752578344, 100),
			new RankingData(4400000, 0.003876835905, 100), new RankingData(4410000, 0.004088073759, 100),
			new RankingData(4420000, 0.004088073759, 100), new RankingData(4430000, 0.004075648003, 100),
			new RankingData(4440000, 0.003914113174, 100), new RankingData(4450000, 0.003938964686, 100),
			new RankingData(4460000, 0.003740152588, 100), new RankingData(4470000, 0.00370287532, 100),
			new RankingData(4480000, 0.003615895027, 100), new RankingData(4490000, 0.003566192003, 100),
			new RankingData(4500000, 0.003541340491, 100), new RankingData(4510000, 0.003628320783, 100),
			new RankingData(4520000, 0.003528914734, 100), new RankingData(4530000, 0.003528914734, 100),
			new RankingData(4540000, 0.003653172296, 100), new RankingData(4550000, 0.003566192003, 100),
			new RankingData(4560000, 0.003578617759, 100), new RankingData(4570000, 0.003292825368, 100),
			new RankingData(4580000, 0.003466785954, 100), new RankingData(4590000, 0.003429508686, 100),
			new RankingData(4600000, 0.003317676881, 100), new RankingData(4610000, 0.003243122344, 100),
			new RankingData(4620000, 0.003292825368, 100), new RankingData(4630000, 0.003466785954, 100),
			new RankingData(4640000, 0.003292825368, 100), new RankingData(4650000, 0.003118864783, 100),
			new RankingData(4660000, 0.003180993563, 100), new RankingData(4670000, 0.003317676881, 100),
			new RankingData(4680000, 0.0032555481, 100), new RankingData(4690000, 0.00303188449, 100),
			new RankingData(4700000, 0.003156142051, 100), new RankingData(4710000, 0.003156142051, 100),
			new RankingData(4720000, 0.003044310246, 100), new RankingData(4730000, 0.002944904197, 100),
			new RankingData(4740000, 0.002882775417, 100), new RankingData(4750000, 0.002895201173, 100),
			new RankingData(4760000, 0.002646686051, 100), new RankingData(4770000, 0.002733666344, 100),
			new RankingData(4780000, 0.002895201173, 100), new RankingData(4790000, 0.002870349661, 100),
			new RankingData(4800000, 0.0027460921, 100), new RankingData(4810000, 0.002795795124, 100),
			new RankingData(4820000, 0.002882775417, 100), new RankingData(4830000, 0.002932478441, 100),
			new RankingData(4840000, 0.002932478441, 100), new RankingData(4850000, 0.002882775417, 100),
			new RankingData(4860000, 0.00280822088, 100), new RankingData(4870000, 0.002944904197, 100),
			new RankingData(4880000, 0.002982181466, 100), new RankingData(4890000, 0.002845498149, 100),
			new RankingData(4900000, 0.002708814831, 100), new RankingData(4910000, 0.002634260295, 100),
			new RankingData(4920000, 0.002733666344, 100), new RankingData(4930000, 0.002572131514, 100),
			new RankingData(4940000, 0.002596983026, 100), new RankingData(4950000, 0.00258455727, 100),
			new RankingData(4960000, 0.002559705758, 100), new RankingData(4970000, 0.002646686051, 100),
			new RankingData(4980000, 0.002758517856, 100), new RankingData(4990000, 0.002795795124, 100),
			new RankingData(5000000, 0.002447873953, 100), new RankingData(5010000, 0.002423022441, 100),
			new RankingData(5020000, 0.002398170929, 100), new RankingData(5030000, 0.002485151221, 100),
			new RankingData(5040000, 0.002572131514, 100), new RankingData(5050000, 0.002547280002, 100),
			new RankingData(5060000, 0.0027460921, 100), new RankingData(5070000, 0.002733666344, 100),
			new RankingData(5080000, 0.002683963319, 100), new RankingData(5090000, 0.002534854246, 100),
			new RankingData(5100000, 0.002336042148, 100), new RankingData(5110000, 0.00229876488, 100),
			new RankingData(5120000, 0.002273913368, 100), new RankingData(5130000, 0.002249061855, 100),
			new RankingData(5140000, 0.002435448197, 100), new RankingData(5150000, 0.002348467904, 100),
			new RankingData(5160000, 0.00236089366, 100), new RankingData(5170000, 0.002323616392, 100),
			new RankingData(5180000, 0.002323616392, 100), new RankingData(5190000, 0.002410596685, 100),
			new RankingData(5200000, 0.002149655807, 100), new RankingData(5210000, 0.002261487612, 100),
			new RankingData(5220000, 0.002211784587, 100), new RankingData(5230000, 0.002211784587, 100),
			new RankingData(5240000, 0.00207510127, 100), new RankingData(5250000, 0.001888714928, 100),
			new RankingData(5260000, 0.00185143766, 100), new RankingData(5270000, 0.001901140684, 100),
			new RankingData(5280000, 0.001963269465, 100), new RankingData(5290000, 0.001901140684, 100),
			new RankingData(5300000, 0.002062675514, 100), new RankingData(5310000, 0.00207510127, 100),
			new RankingData(5320000, 0.002273913368, 100), new RankingData(5330000, 0.00213723005, 100),
			new RankingData(5340000, 0.002050249758, 100), new RankingData(5350000, 0.001988120977, 100),
			new RankingData(5360000, 0.001901140684, 100), new RankingData(5370000, 0.002025398245, 100),
			new RankingData(5380000, 0.001950843709, 100), new RankingData(5390000, 0.001925992197, 100),
			new RankingData(5400000, 0.001950843709, 100), new RankingData(5410000, 0.002050249758, 100),
			new RankingData(5420000, 0.002186933075, 100), new RankingData(5430000, 0.00207510127, 100),
			new RankingData(5440000, 0.002025398245, 100), new RankingData(5450000, 0.002224210343, 100),
			new RankingData(5460000, 0.002323616392, 100), new RankingData(5470000, 0.00236089366, 100),
			new RankingData(5480000, 0.002261487612, 100), new RankingData(5490000, 0.002286339124, 100),
			new RankingData(5500000, 0.002249061855, 100), new RankingData(5510000, 0.00207510127, 100),
			new RankingData(5520000, 0.002025398245, 100), new RankingData(5530000, 0.001826586148, 100),
			new RankingData(5540000, 0.001801734636, 100), new RankingData(5550000, 0.001839011904, 100),
			new RankingData(5560000, 0.001789308879, 100), new RankingData(5570000, 0.001739605855, 100),
			new RankingData(5580000, 0.001677477074, 100), new RankingData(5590000, 0.001888714928, 100),
			new RankingData(5600000, 0.001863863416, 100), new RankingData(5610000, 0.001925992197, 100),
			new RankingData(5620000, 0.002037824002, 100), new RankingData(5630000, 0.002025398245, 100),
			new RankingData(5640000, 0.002124804294, 100), new RankingData(5650000, 0.002112378538, 100),
			new RankingData(5660000, 0.002124804294, 100), new RankingData(5670000, 0.002050249758, 100),
			new RankingData(5680000, 0.001963269465, 100), new RankingData(5690000, 0.002025398245, 100),
			new RankingData(5700000, 0.001888714928, 100), new RankingData(5710000, 0.001752031611, 100),
			new RankingData(5720000, 0.001764457367, 100), new RankingData(5730000, 0.001789308879, 100),
			new RankingData(5740000, 0.001863863416, 100), new RankingData(5750000, 0.001913566441, 100),
			new RankingData(5760000, 0.002000546733, 100), new RankingData(5770000, 0.002025398245, 100),
			new RankingData(5780000, 0.002012972489, 100), new RankingData(5790000, 0.00207510127, 100),
			new RankingData(5800000, 0.002099952782, 100), new RankingData(5810000, 0.002037824002, 100),
			new RankingData(5820000, 0.002000546733, 100), new RankingData(5830000, 0.001913566441, 100),
			new RankingData(5840000, 0.001988120977, 100), new RankingData(5850000, 0.002000546733, 100),
			new RankingData(5860000, 0.001839011904, 100), new RankingData(5870000, 0.001789308879, 100),
			new RankingData(5880000, 0.001764457367, 100), new RankingData(5890000, 0.001826586148, 100),
			new RankingData(5900000, 0.001727180099, 100), new RankingData(5910000, 0.001540793757, 100),
			new RankingData(5920000, 0.001615348294, 100), new RankingData(5930000, 0.001665051318, 100),
			new RankingData(5940000, 0.001590496782, 100), new RankingData(5950000, 0.00162777405, 100),
			new RankingData(5960000, 0.001702328587, 100), new RankingData(5970000, 0.001764457367, 100),
			new RankingData(5980000, 0.001764457367, 100), new RankingData(5990000, 0.001602922538, 100),
			new RankingData(6000000, 0.001689902831, 100), new RankingData(6010000, 0.001702328587, 100),
			new RankingData(6020000, 0.001602922538, 100), new RankingData(6030000, 0.001515942245, 100),
			new RankingData(6040000, 0.001379258928, 100), new RankingData(6050000, 0.001590496782, 100),
			new RankingData(6060000, 0.001515942245, 100), new RankingData(6070000, 0.001528368001, 100),
			new RankingData(6080000, 0.001528368001, 100), new RankingData(6090000, 0.001515942245, 100),
			new RankingData(6100000, 0.001739605855, 100), new RankingData(6110000, 0.001689902831, 100),
			new RankingData(6120000, 0.001665051318, 100), new RankingData(6130000, 0.001677477074, 100),
			new RankingData(6140000, 0.001689902831, 100), new RankingData(6150000, 0.001689902831, 100),
			new RankingData(6160000, 0.001590496782, 100), new RankingData(6170000, 0.001540793757, 100),
			new RankingData(6180000, 0.001640199806, 100), new RankingData(6190000, 0.00156564527, 100),
			new RankingData(6200000, 0.001441387708, 100), new RankingData(6210000, 0.001416536196, 100),
			new RankingData(6220000, 0.001428961952, 100), new RankingData(6230000, 0.001416536196, 100),
			new RankingData(6240000, 0.001255001367, 100), new RankingData(6250000, 0.001230149855, 100),
			new RankingData(6260000, 0.001379258928, 100), new RankingData(6270000, 0.001503516489, 100),
			new RankingData(6280000, 0.001416536196, 100), new RankingData(6290000, 0.001503516489, 100),
			new RankingData(6300000, 0.001665051318, 100), new RankingData(6310000, 0.001702328587, 100),
			new RankingData(6320000, 0.00162777405, 100), new RankingData(6330000, 0.00156564527, 100),
			new RankingData(6340000, 0.001602922538, 100), new RankingData(6350000, 0.00162777405, 100),
			new RankingData(6360000, 0.001441387708, 100), new RankingData(6370000, 0.001354407416, 100),
			new RankingData(6380000, 0.001329555903, 100), new RankingData(6390000, 0.001354407416, 100),
			new RankingData(6400000, 0.001317130147, 100), new RankingData(6410000, 0.001242575611, 100),
			new RankingData(6420000, 0.001366833172, 100), new RankingData(6430000, 0.001540793757, 100),
			new RankingData(6440000, 0.001553219513, 100), new RankingData(6450000, 0.001503516489, 100),
			new RankingData(6460000, 0.001553219513, 100), new RankingData(6470000, 0.001578071026, 100),
			new RankingData(6480000, 0.001478664977, 100), new RankingData(6490000, 0.001279852879, 100),
			new RankingData(6500000, 0.001242575611, 100), new RankingData(6510000, 0.001242575611, 100),
			new RankingData(6520000, 0.00118044683, 100), new RankingData(6530000, 0.001105892294, 100),
			new RankingData(6540000, 0.00118044683, 100), new RankingData(6550000, 0.001192872586, 100),
			new RankingData(6560000, 0.001205298342, 100), new RankingData(6570000, 0.001168021074, 100),
			new RankingData(6580000, 0.00118044683, 100), new RankingData(6590000, 0.001217724099, 100),
			new RankingData(6600000, 0.001267427123, 100), new RankingData(6610000, 0.001491090733, 100),
			new RankingData(6620000, 0.001578071026, 100), new RankingData(6630000, 0.001578071026, 100),
			new RankingData(6640000, 0.001602922538, 100), new RankingData(6650000, 0.00156564527, 100),
			new RankingData(6660000, 0.001466239221, 100), new RankingData(6670000, 0.00118044683, 100),
			new RankingData(6680000, 0.001192872586, 100), new RankingData(6690000, 0.001143169562, 100),
			new RankingData(6700000, 0.00111831805, 100), new RankingData(6710000, 0.001105892294, 100),
			new RankingData(6720000, 0.001043763513, 100), new RankingData(6730000, 0.001130743806, 100),
			new RankingData(6740000, 0.001018912001, 100), new RankingData(6750000, 0.001093466537, 100),
			new RankingData(6760000, 0.001093466537, 100), new RankingData(6770000, 0.001068615025, 100),
			new RankingData(6780000, 0.001155595318, 100), new RankingData(6790000, 0.00111831805, 100),
			new RankingData(6800000, 0.001143169562, 100), new RankingData(6810000, 0.001068615025, 100),
			new RankingData(6820000, 0.001043763513, 100), new RankingData(6830000, 0.001056189269, 100),
			new RankingData(6840000, 0.001018912001, 100), new RankingData(6850000, 0.001105892294, 100),
			new RankingData(6860000, 0.001093466537, 100), new RankingData(6870000, 0.001130743806, 100),
			new RankingData(6880000, 0.001068615025, 100), new RankingData(6890000, 0.001006486245, 100),
			new RankingData(6900000, 0.001093466537, 100), new RankingData(6910000, 0.00111831805, 100),
			new RankingData(6920000, 0.001478664977, 100), new RankingData(6930000, 0.001553219513, 100),
			new RankingData(6940000, 0.001689902831, 100), new RankingData(6950000, 0.001789308879, 100),
			new RankingData(6960000, 0.001652625562, 100), new RankingData(6970000, 0.001578071026, 100),
			new RankingData(6980000, 0.001255001367, 100), new RankingData(6990000, 0.00118044683, 100),
			new RankingData(7000000, 0.001217724099, 100), new RankingData(7010000, 0.001143169562, 100),
			new RankingData(7020000, 0.00118044683, 100), new RankingData(7030000, 0.001267427123, 100),
			new RankingData(7040000, 0.001279852879, 100), new RankingData(7050000, 0.001255001367, 100),
			new RankingData(7060000, 0.001143169562, 100), new RankingData(7070000, 0.001130743806, 100),
			new RankingData(7080000, 0.001217724099, 100), new RankingData(7090000, 0.001093466537, 100),
			new RankingData(7100000, 0.001056189269, 100), new RankingData(7110000, 0.001056189269, 100),
			new RankingData(7120000, 0.001056189269, 100), new RankingData(7130000, 0.001081040781, 100),
			new RankingData(7140000, 0.0009070801958, 100) });

	/**
	 * The returned list is the shared static table itself, not a copy. Lists from Arrays.asList
	 * have a fixed size, so add or remove throws UnsupportedOperationException. set still works,
	 * and it changes the table for every later caller and for every level that shares it. Callers
	 * must treat the result as read-only.
	 */
	@Override
	public List<RankingData> getRankingData(LevelVariation levelVariation) {
		// This starts as null because Java requires the variable to be definitely assigned. Any
		// LevelVariation constant not named in the switch leaves it null, and null is what gets
		// returned.
		List<RankingData> list = null;
		// Switching on a null enum throws NullPointerException, so levelVariation must not be
		// null.
		switch (levelVariation) {
		case EASY:
			list = EASY_RANKINGS;
			break;

		case MEDIUM:
			list = MEDIUM_RANKINGS;
			break;

		case HARD:
			list = HARD_RANKINGS;
			break;

		case EVIL:
			list = EVIL_RANKINGS;
			break;

		// EVIL and EXTREME receive the same list instance. A change made through one level's list
		// is therefore seen by the other.
		case EXTREME:
			list = EVIL_RANKINGS;
			break;
		}
		return list;
	}

	/**
	 * The ranking data is sorted by time. To run a binary search, a dummy
	 * {@link RankingData} holding only the minTime (or maxTime) is used as the
	 * key and compared with {@link #TIME_COMPARATOR}.
	 */
	@Override
	public List<RankingData> getRankingData(LevelVariation levelVariation, long minTime, long maxTime) {
		// Collections.binarySearch gives undefined results on a list that is not sorted by the
		// comparator. Every table returned here must therefore stay in ascending time order.
		// Entries with times such as 249999 are kept in order with their neighbours like any other
		// time. If getRankingData returns null for a level, the binarySearch call below fails.
		List<RankingData> allRankingData = getRankingData(levelVariation);
		// Only the time of the key is compared, so the two zero arguments have no effect on the
		// search. If a table ever held two entries with the same time, binarySearch could return
		// either of them. Which one it picks is not specified.
		int indexMin = Collections.binarySearch(allRankingData, new RankingData(minTime, 0, 0), TIME_COMPARATOR);
		int indexMax = Collections.binarySearch(allRankingData, new RankingData(maxTime, 0, 0), TIME_COMPARATOR);
		// binarySearch returns -(insertionPoint) - 1 when the key is absent, so this turns it back
		// into the index of the first entry with a later time. In the evil table, where entries
		// are 10000 ms apart from 0, minTime 15000 returns -3 and becomes 2, which is the 20000
		// entry. An exact match such as 20000 returns 2 directly. A negative minTime maps to 0.
		// This index may equal size() when minTime is later than every entry.
		if (indexMin < 0) {
			// if no direct match was found, use the insertion point
			// (-indexMin - 1)
			indexMin = -indexMin - 1;
		}
		// The insertion point can equal size() when maxTime is later than every entry. For the
		// evil table, 9000000 is past the last entry at 7140000. The clamp to size() - 1 keeps the
		// end index inside the list. An exact match skips this branch and uses the found index
		// unchanged. A maxTime of 30000 therefore gives index 3, and that entry is excluded by the
		// exclusive end.
		if (indexMax < 0) {
			// if no direct match was found, use the insertion point
			// (-indexMax - 1)
			// but do not exceed bounds of list
			indexMax = Math.min(-indexMax - 1, allRankingData.size() - 1);
		}
		// The end index of subList is exclusive, so the entry at indexMax is never part of the
		// result. For example, minTime 15000 and maxTime 35000 on the evil table give subList(2,
		// 4), which holds the 20000 and 30000 entries. The result is a view backed by the shared
		// table, not a copy, so it has the same limits as the list from getRankingData. indexMin
		// must not be greater than indexMax, or subList throws IllegalArgumentException. That
		// happens when minTime is greater than maxTime. It also happens when both times lie past
		// the last entry, because indexMin becomes size while indexMax is held at size - 1. When
		// both times fall between the same two entries, both indices are equal and the result is
		// an empty list.
		return allRankingData.subList(indexMin, indexMax);
	}

	private final long getMinTime(RankingGraphMark... points) {
		long minTime = Long.MAX_VALUE;
		for (RankingGraphMark point : points) {
			minTime = Math.min(point.getTime(), minTime);
		}
		return minTime;
	}

	private final long getMaxTime(RankingGraphMark... points) {
		long maxTime = Long.MIN_VALUE;
		for (RankingGraphMark point : points) {
			maxTime = Math.max(point.getTime(), maxTime);
		}
		return maxTime;
	}

}
