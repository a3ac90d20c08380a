/*
 * Reads the fixed due dates of contracts kept in Da301. findVctosFixosByPeriodo returns entities
 * for one contract within a date range, and getVctosFixos returns an unexecuted Query over
 * caller-supplied conditions. Both close their session in finally through RootDAO.closeSession.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da301DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da30;
import sam.vo.scf.Da301;

public class Da301DAO extends Da301DAOBase {

	/**
	 * BETWEEN includes both ends, so a due date equal to dataInicial or dataFinal is returned,
	 * ordered by date; no standard filter is applied here, unlike getVctosFixos.
	 */
	public List<Da301> findVctosFixosByPeriodo(Long idDaContrato, Date dataInicial, Date dataFinal)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hsql=new StringBuilder();

			hsql.append("SELECT * FROM Da301");
			hsql.append(" WHERE da301contrato = :da30id AND da301data BETWEEN :periodoIni AND :periodoFin");
			hsql.append(" ORDER BY da301data");
			Query consulta=session.createQuery(hsql.toString());
			consulta.setParametro("da30id", idDaContrato);
			consulta.setParametro("periodoIni", dataInicial);
			consulta.setParametro("periodoFin", dataFinal);
			return consulta.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar vencimentos por período - Da301.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Builds a query over the caller's conditions plus the Da30 standard filter.
	 * where.getWhere("WHERE") opens the clause and the standard filter is appended with AND, or
	 * opens the clause itself when where is empty.
	 */
	public Query getVctosFixos(ParametrosWhere where)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hsql=new StringBuilder();

			// The inner join to Da30 drops due dates whose contract row is missing and supplies
			// da30codigo for the listing.
			hsql.append("SELECT da30codigo, da301data, da301valor FROM Da301");
			hsql.append(" INNER JOIN Da30 ON da30id = da301contrato ").append(where.getWhere("WHERE")).append(getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Da30.class));
			hsql.append(" ORDER BY da301data");
			Query consulta=session.createQuery(hsql.toString());
			// Binds the parameters carried by where, matching the placeholders its getWhere text
			// put into the query.
			consulta.setParametrosWhere(where);
			return consulta;
		}finally{
			RootDAO.closeSession(session);
		}
	}
}
