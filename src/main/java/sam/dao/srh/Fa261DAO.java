/*
 * Reads Fa261 rows joined to Fa26, and in most queries to Fa25 and Ab83, filtered by a date range
 * plus caller-built ParametrosWhere fragments. Each method opens a session, builds the SQL text,
 * binds named parameters and closes the session in finally. Methods that run the query wrap any
 * exception in BancoDadosException. The two get… methods return the prepared Query without running
 * it and have no catch. Every query except the lookup by Ab83 id appends getWherePadrao for Fa26
 * just before its ORDER BY.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa261DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa26;
import sam.vo.srh.Fa261;

public class Fa261DAO extends Fa261DAOBase {
	/**
	 * Busca os lançamentos de cursos/treinamentos, por Trabalhador e por Curso/Treinamento, cadastrados em um determinado período.
	 */
	public List<Fa261> findFa261sByTrabalhadorAndCursoAndData(ParametrosWhere whereTrabalhador, ParametrosWhere whereCurso, Date dataInicial, Date dataFinal) throws BancoDadosException {
		// Declared outside the try so finally can reach it; it is still null there if openSession
		// throws.
		Session session = null;
		try {
			session = openSession();
			// The INNER JOINs keep a Fa261 row only when fa261lcto, fa261trab and the linked
			// fa26curso all match. BETWEEN includes both ends, so a Fa26 dated exactly dataFinal
			// is returned. ORDER BY has to stay the last fragment.
			Query query = session.createQuery("SELECT * FROM Fa261 " +
											  "INNER JOIN Fa26 ON fa26id = fa261lcto " +
											  "INNER JOIN Ab83 ON ab83id = fa261trab " +
											  "INNER JOIN Fa25 ON fa25id = fa26curso " +
											  "WHERE fa26data BETWEEN :dtInicial AND :dtFinal " +
											  whereTrabalhador.getWhere("AND") +
											  whereCurso.getWhere("AND") +
											  getWherePadrao("AND", Fa26.class) +
											  "ORDER BY fa25codigo, ab83codigo");
			// Every ParametrosWhere concatenated into the SQL is also bound here, so a filter
			// added to or removed from the text must change in both places.
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCurso);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			// ENTIDADE maps the SELECT * rows to the Fa261 elements of the declared return type.
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por trabalhador, curso e data.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os lançamentos de cursos/treinamentos do trabalhador informado.
	 */
	public List<Fa261> findFa261sByConsultaTrabalhadores(Long idAb83) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// No joins and no getWherePadrao here, so every Fa261 with this fa261trab is returned,
			// whatever its date.
			Query query = session.createQuery("SELECT * FROM Fa261 " +
											  "WHERE fa261trab = :idAb83 ");
			query.setParametro("idAb83", idAb83);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar cursos para consulta de trabalhadores da folha.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Busca o id (ab83id) dos trabalhadores que tiveram o curso informado, em determinado período.
	 */
	public List<Long> findDadosFa261sTrabalhadoresByIdCursoAndPeriodo(Long idFa25, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Without DISTINCT, an id repeats once per matching row. An Ab83 with two Fa261 rows
			// for this course in the period comes back twice, next to each other because of the
			// ORDER BY.
			Query query = session.createQuery("SELECT fa261trab FROM Fa261 " +
											  "INNER JOIN Fa26 ON fa26id = fa261lcto " +
											  "INNER JOIN Fa25 ON fa25id = fa26curso " +
											  "WHERE fa25id = :idFa25 AND fa26data BETWEEN :dataInicial AND :dataFinal " +
											  getWherePadrao("AND", Fa26.class) +
											  "ORDER BY fa261trab");
			query.setParametro("idFa25", idFa25);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// LONG maps the single selected column to Long values.
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar cargos pelo id do curso.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os dados necessários para emissão do relatório de cursos.
	 */
	public ListResultSet findDadosFa261sByRelatorioFichaCursos(ParametrosWhere where, Long idAb83, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns raw columns as a ListResultSet instead of entities. fa261trab is fixed to
			// one Ab83 id, and `where` narrows the rows further.
			Query query = session.createQuery("SELECT fa25id, fa25codigo, fa25descr, fa26data, fa261eficacia, fa261certificado, fa261aproveitam FROM Fa261 " +
											  "INNER JOIN Fa26 ON fa26id = fa261lcto " +
											  "INNER JOIN Fa25 ON fa25id = fa26curso " +
											  "WHERE fa261trab = :idAb83  AND fa26data BETWEEN :dataInicial AND :dataFinal " +
											  where.getWhere("AND") +
											  getWherePadrao("AND", Fa26.class) +
											  "ORDER BY fa25codigo");
			query.setParametrosWhere(where);
			query.setParametro("idAb83", idAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos para relatório de ficha de cursos.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os dados necessários para emissão dos relatórios de lançamento de cursos/treinamentos e relação de trabalhadores.
	 */
	public Query getFa261sByLancamentosCursosTreinamentos(ParametrosWhere whereTrabalhador, ParametrosWhere whereCurso, Date dataInicial, Date dataFinal, boolean ordenarPorCurso) {
		// true gives "ORDER BY fa25codigo, ab83codigo", so rows group by course. false swaps the
		// keys, so rows group by ab83codigo.
		String ordenacao = ordenarPorCurso ? "ORDER BY fa25codigo, ab83codigo" : "ORDER BY ab83codigo, fa25codigo";
		Session session = null;
		try {
			session = openSession();
			// Same joins and filters as findFa261sByTrabalhadorAndCursoAndData; only the ordering
			// can differ.
			Query query = session.createQuery("SELECT * FROM Fa261 " +
											  "INNER JOIN Fa26 ON fa26id = fa261lcto " +
											  "INNER JOIN Ab83 ON ab83id = fa261trab " +
											  "INNER JOIN Fa25 ON fa25id = fa26curso " +
											  "WHERE fa26data BETWEEN :dtInicial AND :dtFinal " +
											  whereTrabalhador.getWhere("AND") +
											  whereCurso.getWhere("AND") +
											  getWherePadrao("AND", Fa26.class) +
											  ordenacao);
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCurso);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			// Returned without being run, so the caller runs it. Exceptions here are not wrapped
			// in BancoDadosException.
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os dados necessários para emissão do relatório de Cursos.
	 */
	public Query getFa261sByRelatorioIDM(ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4,
										 ParametrosWhere filtro5, ParametrosWhere filtro6, Set<Integer> tiposAb83, int situacao,
										 Date dataInicial, Date dataFinal, boolean ordenarPorCodigo) {
		// situacao 0 keeps rows where ab83dtres is null, and 3 keeps rows where it is set. Any
		// other value, such as 1, adds no condition.
		String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		// The leading space matters, because this is concatenated directly after the last filter
		// fragment.
		String ordenacao = ordenarPorCodigo ? " ORDER BY ab83codigo" : " ORDER BY ab83nome";
		Session session = null;
		try {
			session = openSession();
			// The date range here applies to ab83dtadmis, not to fa26data as in the other methods.
			// The extra INNER JOINs drop any Ab83 whose ab83cc, ab83cargo or ab83sindsindical has
			// no match.
			Query query = session.createQuery("SELECT * FROM Fa261 " +
											  "INNER JOIN Fa26 ON fa26id = fa261lcto " +
											  "INNER JOIN Fa25 ON fa25id = fa26curso " +
											  "INNER JOIN Ab83 ON ab83id = fa261trab " +
											  "INNER JOIN Ab20 ON ab20id = ab83cc " +
											  "INNER JOIN Ab98 ON ab98id = ab83cargo " +
											  "INNER JOIN Ab96 ON ab96id = ab83sindsindical " +
											  "WHERE ab83tipo IN (:tiposAb83) AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " +
											  filtroSituacao +
											  filtro1.getWhere("AND") +
											  filtro2.getWhere("AND") +
											  filtro3.getWhere("AND") +
											  filtro4.getWhere("AND") +
											  filtro5.getWhere("AND") +
											  filtro6.getWhere("AND") +
											  getWherePadrao("AND", Fa26.class) +
											  ordenacao);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			// The Set fills the IN list for ab83tipo. For example, {1, 2} keeps only Ab83 rows
			// with those ab83tipo values.
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query;
		} finally {
			closeSession(session);
		}
	}
}
