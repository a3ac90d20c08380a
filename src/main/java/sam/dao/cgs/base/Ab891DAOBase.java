/*
 * Gives RootDAO-based access to cadastro.Ab891. It adds findByUniqueKey, which matches a
 * scheduleTableId and a java.util.Date against ab891tabhor and ab891data.
 */
package sam.dao.cgs.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab891;

public class Ab891DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab891.class;
	}


	public Ab891 get(Long id) {
		return get(id, true);
	}


	public Ab891 get(Long id, boolean createIfEmpty) {
		// Null is checked before == 0 so a null Long is not unboxed. With createIfEmpty true,
		// get(0L) returns a fresh Ab891.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab891();
		}

		try {
			return (cadastro.Ab891) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab891 load(Long id) {
		try {
			return (cadastro.Ab891) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab891", e);
		}

	}


	public Ab891 findByUniqueKey(Long scheduleTableId, Date date) {
		// If either argument is null, the method returns null without opening a session.
		if (scheduleTableId == null) {
			return null;
		}
		if (date == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// No getWhereEmpresa condition is appended. The match rests on exact equality of both
			// columns.
			sam.orm.Query q = s.createQuery(			"Select * From Ab891 ab891 Where  ab891.ab891tabhor = :P0  AND  ab891.ab891data = :P1 ");
			q.setCacheableQuery(true);
			q.setParametro("P0", scheduleTableId);
			// The Date is bound unchanged; no truncation to the day is done here.
			q.setParametro("P1", date);
			return (cadastro.Ab891) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab891", e);
		} finally {
			closeSession(s);
		}
	}


}
