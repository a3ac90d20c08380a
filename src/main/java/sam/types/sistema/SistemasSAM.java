package sam.types.sistema;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sistemas do SAM pela sigla em maiúsculas, que são as duas primeiras letras das tabelas
 * (Aa01 é do sistema AA). entidadesCustom guarda, pelo nome da tabela em maiúsculas, a classe das
 * entidades de customização cujo nome não começa pela sigla de um sistema.
 */
public class SistemasSAM {

	/**
	 * TreeMap keeps the systems ordered by sigla. Keys are upper case, so lookups must upper-case
	 * first.
	 */
	public static final Map<String, Sistema> sistemasSAM = new TreeMap<String, Sistema>();
	public static final Map<String, String> entidadesCustom = new HashMap<String, String>();

	static {
		add("AA", "sam.vo.cadastro", "cas");
		add("AB", "cadastro", "cgs");
		add("AC", "sam.vo.scd", "scd");
		add("BA", "sam.vo.batch", "spp");
		// These systems use the same name for both packages: "BB" gives sam.vo.scq and
		// sam.dao.scq.
		String[][] siglas = {{"BB", "scq"}, {"BC", "sce"}, {"BD", "spc"}, {"BE", "smr"}, {"CA", "sac"}, {"CB", "scv"},
				{"CC", "spv"}, {"DA", "scf"}, {"DB", "scn"}, {"DC", "scc"}, {"DD", "sco"}, {"EA", "srf"}, {"EB", "sgc"},
				{"EC", "sap"}, {"ED", "sgt"}, {"EE", "slf"}, {"FA", "srh"}, {"FB", "sfp"}, {"FC", "sca"}, {"GA", "sge"}};
		for (String[] s : siglas) {
			add(s[0], "sam.vo." + s[1], s[1]);
		}
	}

	private static void add(String sigla, String pacoteVO, String pacoteDAO) {
		// The DAO package always gets the "sam.dao." prefix; the VO package is used as given.
		sistemasSAM.put(sigla, new Sistema(pacoteVO, "sam.dao." + pacoteDAO));
	}

	/** Sistema da sigla, sem distinguir maiúsculas; null se não há. */
	public static Sistema getSistema(String sigla) {
		// A null sigla throws NullPointerException.
		return sistemasSAM.get(sigla.toUpperCase());
	}

	/** Classe da entidade de customização da tabela, sem distinguir maiúsculas; null se não há. */
	public static String getEntidadeCustom(String tabela) {
		return entidadesCustom.get(tabela.toUpperCase());
	}
}
