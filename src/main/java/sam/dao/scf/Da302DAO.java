/*
 * Reads contract occurrences from Da302, each linked to a Da30 contract and an Ab19 occurrence
 * code. findOcorrenciasByContrato returns entities for one contract. getOcorrencias and
 * getContratosByOcorrencia build filtered report queries from ParametrosWhere fragments and return
 * them unexecuted, closing the session in finally.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da302DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da30;
import sam.vo.scf.Da302;

public class Da302DAO extends Da302DAOBase {

	/**
	 * The inner join to Ab19 leaves out occurrences whose code row is missing and lets rows sort
	 * by code within each date; no standard filter is applied.
	 */
	public List<Da302> findOcorrenciasByContrato(Long idDaContrato)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hsql=new StringBuilder();

			hsql.append("SELECT * FROM Da302");
			hsql.append(" INNER JOIN Ab19 ON ab19id = da302ocor");
			hsql.append(" WHERE da302contrato = :da30id");
			hsql.append(" ORDER BY da302data, ab19codigo");
			Query consulta=session.createQuery(hsql.toString());
			consulta.setParametro("da30id", idDaContrato);
			return consulta.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar ocorrências do contrato - Da302.",e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * The caller's where supplies the WHERE keyword and the standard filter below is added with
	 * AND; with an empty where the standard filter opens the WHERE.
	 */
	public Query getOcorrencias(ParametrosWhere where)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder sql=new StringBuilder();
			sql.append("SELECT da30codigo, da302data, da302historico, ab19codigo, ab19descr");
			sql.append(" FROM Da302");
			sql.append(" INNER JOIN Da30 ON da30id = da302contrato");
			sql.append(" INNER JOIN Ab19 ON ab19id = da302ocor");
			// The leading space keeps the WHERE text from running into the last join.
			sql.append(" ").append(where.getWhere("WHERE"));
			sql.append(this.getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Da30.class));
			sql.append(" ORDER BY da30codigo, da302data, ab19codigo");
			
			Query consulta=session.createQuery(sql.toString());
			consulta.setParametrosWhere(where);
			return consulta;
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lists occurrences in a date range with their contract, entity and two Ab19 lookups: ab19c
	 * for the contract's da30clas and ab19o for the occurrence code, aliased so both column sets
	 * stay distinct. The date range opens the WHERE, so each caller fragment and the standard
	 * filter join with AND.
	 */
	public Query getContratosByOcorrencia(ParametrosWhere whereCtr, ParametrosWhere whereEnt, ParametrosWhere whereOc, Date dtOcorrenciaIni, Date dtOcorrenciaFin, boolean incluirRescindidos)throws BancoDadosException{
		Session session=null;
		try{
			session=this.openSession();
			StringBuilder hql=new StringBuilder();
			// With incluirRescindidos false, the AND da30dtres IS NULL condition keeps only
			// contracts without a rescission date; with true nothing is added and all contracts
			// qualify.
			String rescindidos=incluirRescindidos ? "" : " AND da30dtres IS NULL ";
			
			hql.append("SELECT da30codigo, da30tipo, da30data, da30valor, da302data, da302historico,");
			hql.append(" ab80codigo, aa80na,");
			hql.append(" ab19c.ab19codigo as ab19codigoC, ab19c.ab19descr as ab19descrC,");
			hql.append(" ab19o.ab19codigo as ab19codigoO, ab19o.ab19descr as ab19descrO");
			hql.append(" FROM Da302");
			hql.append(" INNER JOIN Da30 ON da30id = da302contrato");
			hql.append(" INNER JOIN Ab80 ON ab80id = da30ent");
			hql.append(" INNER JOIN Aa80 ON aa80id = ab80ent");
			hql.append(" INNER JOIN Ab19 ab19c ON ab19c.ab19id = da30clas");
			hql.append(" INNER JOIN Ab19 ab19o ON ab19o.ab19id = da302ocor");
			hql.append(" WHERE da302data BETWEEN :dataOcorI AND :dataOcorF ");
			hql.append(whereCtr.getWhere("AND")).append(whereOc.getWhere("AND")).append(whereEnt.getWhere("AND"));
			hql.append(rescindidos);
			hql.append(getWherePadrao("AND", Da30.class));
			hql.append(" ORDER BY da30codigo, da302data, ab19o.ab19codigo");
			
			Query consulta=session.createQuery(hql.toString());
			// Each fragment binds its own parameters; the date range is bound separately because
			// it is written directly into the query text.
			consulta.setParametrosWhere(whereCtr);
			consulta.setParametrosWhere(whereOc);
			consulta.setParametrosWhere(whereEnt);
			consulta.setParametro("dataOcorI", dtOcorrenciaIni);
			consulta.setParametro("dataOcorF", dtOcorrenciaFin);
			return consulta;
		}finally{
			RootDAO.closeSession(session);
		}
	}
}
