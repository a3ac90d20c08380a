/*
 * Reads Ab731 rows through the inherited RootDAO calls. get and load fetch one row by id, and
 * findByUniqueKey finds one by its proc and seq pair. Any exception from these calls or the query
 * is rethrown as BancoDadosException, with the original kept as its cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab731;

public class Ab731DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab731.class;
	}

	public Ab731 get(Long id) {
		return this.get(id, true);
	}

	public Ab731 get(Long id, boolean validar) {
		// When validar is true, a null or zero id never reaches the database and a fresh Ab731
		// comes back. get(0L, false) still passes 0 on to getObject.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab731();
		}

		try {
			return (Ab731) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab731 load(Long id) {
		try {
			return (Ab731) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab731", e);
		}
	}

	/**
	 * A null proc or seq returns null before any session is opened, so null means either an
	 * incomplete key or no matching row.
	 */
	public Ab731 findByUniqueKey(Long proc , Integer seq ) {
		if(proc == null ){
			return null;
		}

		if(seq == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery("Select * From Ab731 ab731 Where"
														+ "  ab731.ab731proc = :P0  AND"
														+ "  ab731.ab731seq = :P1 ");

			query.setCacheableQuery( true);
			query.setParametro("P0", proc); 
			query.setParametro("P1", seq); 
			
			return (Ab731) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab731", e);
		}
		finally {
			// Runs whether the query returns or throws. If openSession itself failed, session is
			// still null when it is passed here.
			this.closeSession(session);
		}

	}

}
