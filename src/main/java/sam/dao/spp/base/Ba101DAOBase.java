/*
 * Reads Ba101 records via RootDAO by numeric id only, with get and load turning any exception into
 * BancoDadosException. get(id) calls get(id, true), so a null or zero id returns a new, unsaved
 * Ba101 instead of querying the database.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba101;

public class Ba101DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba101.class;
	}
	
	public Ba101 get(final Long id){
		return get(id, true);
	}

	public Ba101 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba101) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba101();
		}
	}

	public Ba101 load(final Long id){
		try {
			return (Ba101) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba101", e);
		}
	}
}
