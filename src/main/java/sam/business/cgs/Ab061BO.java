package sam.business.cgs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab061DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import cadastro.Ab06;
import cadastro.Ab061;

/**
 * Classe responsável por prover operações sobre os campos de valores por layout.
 */
public class Ab061BO extends ProcessoMultitec {
    private Ab061DAO ab061Dao = RootDAO.factory.getAb061DAO();

    /**
     * Método responsável por compor o mapa de variáveis
     * 
     * @return mapa de variáveis
     */
    public Map<String, Integer> comporCposValoresByLayout(Integer aa66numero) {
	Map<String, Integer> campos = new HashMap<String, Integer>();

	// Every value of the layout starts at 130 as a default, then stored entries overwrite it.
	for (String key : Ab06.getValores(aa66numero).keySet())
	    campos.put(key, Integer.valueOf(130));
	List<Ab061> camposValores = ab061Dao.findAllCamposByLayout(aa66numero);
	for (Ab061 ab061 : camposValores) {
	    // Layout 2 keys by record only; other layouts key by record and field, e.g. "R1-CAMPO".
	    if (aa66numero.intValue() == 2) {
		campos.put(ab061.getAb061reg(), ab061.getAb061numvlr());
	    } else
		campos.put(ab061.getAb061reg() + "-" + ab061.getAb061campo(), ab061.getAb061numvlr());
	}
	return campos;
    }
}
