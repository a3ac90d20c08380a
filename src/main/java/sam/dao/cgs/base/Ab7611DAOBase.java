/*
 * Ab7611 access on RootDAO: get and load fetch by id, and findByUniqueKey matches proc and seq.
 * Every caught exception is rethrown as BancoDadosException carrying the cause, and the key lookup
 * always closes the session it opened.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab7611;

public class Ab7611DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab7611.class;
	}

	public Ab7611 get(Long id) {
		return this.get(id, true);
	}

	public Ab7611 get(Long id, boolean validar) {
		// For example, get(0L) reaches here with validar true and returns new Ab7611() without
		// consulting the database.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab7611();
		}

		try {
			return (Ab7611) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab7611 load(Long id) {
		try {
			return (Ab7611) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab7611", e);
		}
	}

	/**
	 * Short-circuits to null when proc or seq is null, so callers cannot tell a partial key from a
	 * missing row.
	 */
	public Ab7611 findByUniqueKey(Long proc , Integer seq ) {
		if(proc == null ){
			return null;
		}

		if(seq == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery("Select * From Ab7611 ab7611 Where"
														+ "  ab7611.ab7611proc = :P0  AND"
														+ "  ab7611.ab7611seq = :P1 ");

			query.setCacheableQuery( true);
			query.setParametro("P0", proc); 
			query.setParametro("P1", seq); 
			
			// The entity returned by getUniqueResult is cast to Ab7611. Any exception it throws
			// falls into the catch below.
			return (Ab7611) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab7611", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
