/*
 * Builds two report queries over Ab836 rows joined to their Ab83 row and the related Ab19, Ab20
 * and Ab98 rows, and hands them back without running them. Each method opens a session, joins
 * fixed query text with the caller's ParametrosWhere fragments and the getWherePadrao clause for
 * Ab83, binds its fixed parameters and then each ParametrosWhere's own values, and closes the
 * session in finally. Both queries are ordered by ab83codigo.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.Set;

import sam.dao.cgs.base.Ab836DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import cadastro.Ab83;

public class Ab836DAO extends Ab836DAOBase{

	/**
	 * Filters on ab836data with an inclusive BETWEEN, so a call for 1 to 31 January keeps rows
	 * dated on both end days. Each of the five fragments is joined with AND, and its values are
	 * bound afterwards in the same order.
	 */
	public Query getDadosAb836sByTrabalhadorAndMensagemAndPeriodo(ParametrosWhere parametroWhereWorker,ParametrosWhere parametroWhereJob,ParametrosWhere parametroWhereAb98, ParametrosWhere parametroWhereWorkerHiringFile, ParametrosWhere parametroWhereAb93, Set<Integer> tiposTrabalhador, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();

			final StringBuilder hql = new StringBuilder();
			hql.append( "SELECT ab83codigo, ab83nome, ab19codigo, ab19descr, ab836data, ab836ficha, ab836nota FROM Ab836 INNER JOIN Ab83 ON ab83id = ab836trab " );
			hql.append( "INNER JOIN Ab19 ON ab19id = ab836tipo INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo " );
			hql.append( "WHERE ab836data BETWEEN :dataInicial AND :dataFinal AND ab83tipo IN (:tiposAb83) " );
			hql.append( parametroWhereWorker.getWhere("AND") );
			hql.append( parametroWhereJob.getWhere("AND") );
			hql.append( parametroWhereAb98.getWhere("AND") );
			hql.append( parametroWhereWorkerHiringFile.getWhere("AND") );
			hql.append( parametroWhereAb93.getWhere("AND") );
			hql.append( this.getWherePadrao("AND", Ab83.class) );
			hql.append( "ORDER BY ab83codigo" );

			final Query query = session.createQuery( hql.toString() );
			// tiposTrabalhador is bound as a collection that fills the IN list on ab83tipo.
			query.setParametro("tiposAb83", tiposTrabalhador );
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(parametroWhereWorker);
			query.setParametrosWhere(parametroWhereJob);
			query.setParametrosWhere(parametroWhereAb98);
			query.setParametrosWhere(parametroWhereWorkerHiringFile);
			query.setParametrosWhere(parametroWhereAb93);

			return query;
		}finally{
			closeSession(session);
		}
	}

	public Query getDadosAb836sByFichaRegistroEmpregados(ParametrosWhere parametroWhereWorker, ParametrosWhere parametroWhereJob, ParametrosWhere parametroWhereAb93, Set<Integer> tiposTrabalhador, Date dataInicial, Date dataFinal, boolean todosRegistros ) throws BancoDadosException {
		final String filtroDesligado = todosRegistros ? "" : "AND ab83dtres IS NULL ";
		Session session = null;
		try{
			session = openSession();

			final StringBuilder hql = new StringBuilder();
			hql.append( "SELECT ab836trab, ab836data, ab836ficha, ab836nota, ab19codigo, ab19descr FROM Ab836 INNER JOIN Ab83 ON ab83id = ab836trab INNER JOIN Ab20 ON ab20id = ab83cc " );
			hql.append( "INNER JOIN Ab98 ON ab98id = ab83cargo INNER JOIN Ab19 ON ab19id = ab836tipo " );
			// Unlike the first method, the date range here applies to ab83dtadmis rather than
			// ab836data, and only rows with ab836ficha = 1 qualify.
			hql.append( "WHERE ab836ficha = 1 AND ab83tipo IN (:tiposAb83) " );
			hql.append( "AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " + filtroDesligado );
			hql.append( parametroWhereWorker.getWhere("AND") );
			hql.append( parametroWhereJob.getWhere("AND") );
			hql.append( parametroWhereAb93.getWhere("AND") );
			hql.append( this.getWherePadrao("AND", Ab83.class) );
			hql.append( "ORDER BY ab83codigo" );

			final Query query = session.createQuery( hql.toString() );
			query.setParametro("tiposAb83", tiposTrabalhador );
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(parametroWhereWorker);
			query.setParametrosWhere(parametroWhereJob);
			query.setParametrosWhere(parametroWhereAb93);

			return query;

		}finally{
			closeSession(session);
		}
	}

}
