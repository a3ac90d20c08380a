/*
 * Static helpers that generated consistency scripts call through SULFIX_CLASS. One returns Ea011
 * items ordered by sequence. The other looks up Ea01 document ids for a set of Ea016 dependencies.
 */
package sam.business.kernel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea016;

public class ConsistenciaUtils {
	
	/**
	 * Ordena os itens pela sequência.
	 * 
	 * @param ea011s
	 * @return { @see TreeSet }
	 */
	public static TreeSet<Ea011> helperOrdenarSetEa011(final Set<Ea011> ea011s) {
		// The comparator uses only ea011seq, so items with equal sequence count as one and only
		// the first added is kept; e.g. two items with seq 3 leave a single entry.
		TreeSet<Ea011> t = 
				new TreeSet<Ea011>(new Comparator<Ea011>() {
					@Override
					public int compare(Ea011 o1, Ea011 o2) {
						return o1.getEa011seq().compareTo(o2.getEa011seq());
					}
				});
		t.addAll(ea011s);
		return t;
	}
	
	/**
	 * Busca os ids dos documentos atrelados; retorna null se nenhum for encontrado.
	 * 
	 * @param dependencia
	 * @return
	 */
	public static List<Long> helperObterIdsAtrelados(Set<Ea016> dependencia){
		if (dependencia == null || dependencia.size() == 0) {
			return null;
		}

		Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
		List<Long> lista = new ArrayList<Long>();
		Ab15 tp = null;
		Integer numDoc = null;
		Ab80 entidade = null;
		String mVendasECF = null;
		Long idOriginal = null;
		for (Ea016 ea : dependencia) {
			tp = ea.getAb15();
			numDoc = ea.getEa016num();
			entidade = ea.getAb80();
			mVendasECF = ea.getEa016ecfserie();

			// One lookup per dependency by type id, number, entity id and ECF series; unmatched
			// ones are skipped, and when none match the method returns null, as it does for empty
			// input.
			idOriginal = ea01DAO.findByTipoNumeroEntidadeEcfSerie(tp.getAb15id(),
					numDoc, entidade.getAb80id(), mVendasECF);
			if (idOriginal != null) {
				lista.add(idOriginal);
			}
		}
		return lista.size() > 0 ? lista : null;
	}
}
