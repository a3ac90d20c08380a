/*
 * Queries and deletes Ec01 classification records. It supports lookups by id and by code, the
 * highest code within a code prefix, code and name lists, and reports that LEFT JOIN
 * classifications to Ec032, Ec03 and Ab25 goods filtered by a month value. Every query appends
 * getWherePadrao from the base class as its standard filter. Codes are matched without regard to
 * case by upper-casing both the column and the argument. Each method opens and closes its own
 * session.
 */
package sam.dao.sap;

import java.util.List;

import sam.dao.sap.base.Ec01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import sam.vo.sap.Ec01;

public class Ec01DAO extends Ec01DAOBase {

	public Ec01DAO(){
		super();
	}

	/**
	 * Por Id
	 */
	public Ec01 findById(Long pk) throws BancoDadosException {
		// A null id returns null without opening a session.
		if(pk == null) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ec01 WHERE ec01id = :idEc01 "+getWherePadrao("AND"));
			query.setParametro("idEc01", pk);
			return (Ec01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar a classificação por Id - Ec01.", e);
		}finally{
			closeSession(session);
		}
	}

	public String findNomeByCodigo(String codigo) throws BancoDadosException{
		if(codigo == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT ec01nome FROM Ec01 WHERE UPPER(ec01codigo) = :codigo "+getWherePadrao("AND")
			);
			// Both sides are upper-cased, so "ab" matches a stored "AB".
			query.setParametro("codigo", codigo.toUpperCase());
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o nome na tabela Ec01",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Pega o último código da família, onde o código passado como parâmetro faz parte. Ou seja, utiliza
	 * LIKE na consulta.
	 * Por exemplo, se no banco haver os seguintes códigos: 01, 0101, 0102, 0103. Ao ser passado o
	 * parâmetro '01', o retorno é 0103, que é o último código da sequência.
	 * Por Empresa
	 */
	public String findUltimoCodigoByCodigo(String codigo) throws BancoDadosException{
		// A null codigo fails at toUpperCase inside the try block and comes out as
		// BancoDadosException. MAX compares the codes as text, so within the prefix "01" the code
		// "0110" ranks above "0109".
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT MAX(ec01codigo) FROM Ec01 WHERE UPPER(ec01codigo) LIKE :codigo "+getWherePadrao("AND")
			);
			// The prefix gets a trailing %, so "01" becomes the LIKE pattern "01%".
			query.setParametro("codigo", codigo.toUpperCase()+"%");
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último código da tabela Ec01",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Por Empresa
	 */
	public ListResultSet findCodigoNomeByEmpresa() {
		Session session = null;
		Query query;
		try {
			session = openSession();
			query = session.createQuery(
					"SELECT ec01id as id, ec01codigo as codigo, ec01nome as nome FROM Ec01 "+getWherePadrao("WHERE")
					+" ORDER BY ec01codigo");

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o código e nome da classificação por empresa - Ec01.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findCodigoNomeBetween(ParametrosWhere parametrosWhere){
		Session session = null;
		try {
			session = openSession();
			// The trimmed text of getWhere("WHERE") decides how the standard filter is joined.
			// When it is empty, the standard filter opens the clause with WHERE. Otherwise it
			// follows the given conditions with AND.
			Query query = session.createQuery(
					"SELECT ec01id as id, ec01codigo as codigo, ec01nome as nome FROM Ec01 "+parametrosWhere.getWhere("WHERE")
					+getWherePadrao(parametrosWhere.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")+" ORDER BY ec01codigo");
			// Values for the conditions in parametrosWhere are bound only after the full query
			// text has been built.
			query.setParametrosWhere(parametrosWhere);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o código e nome da classificação por empresa - Ec01.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Pega as Classificações e os Bens com data de imobilização no mês informado.
	 * Também traz os Ec032 sem nenhum Bem Ab25.
	 */
	public ListResultSet findClassificacaoAndBensByDataImobOrAquis(ParametrosWhere parametrosWhere,
			List<Long> categoriaDepr, Integer imobilizacao) {
		Session session = null;
		try {
			session = openSession();
			// LEFT JOINs keep classifications that have no Ec032, Ec03 or Ab25 rows. The "OR
			// ec03bem is null" and "OR ec032id is null" tests stop those rows from being dropped
			// by the month and category filters. The text from getWhere() sits right after WHERE
			// and before AND, so it must be a non-empty condition.
			Query query = session.createQuery(
					"SELECT ec01codigo as codigo, ec01nome as nome, ec03id, ab25codigo, ab25nome, " +
					"ab25chapa, ab25aquis, ec03dtimob, ab15codigo, ab15nome, ab25numdoc, ec03txdepr, ab25descr, " +
					"aa80na, ab20codigo, ab20nome " +
					"FROM Ec01 " +
					"LEFT JOIN Ec032 ON ec032clas = ec01id " +
					"LEFT JOIN Ec03 ON ec03id = ec032esp " +
					"LEFT JOIN Ab25 ON ab25id = ec03bem " +
					"LEFT JOIN Ab15 ON ab25tipodoc = ab15id " +
					"LEFT JOIN Ab20 ON ab25cc = ab20id " +
					"LEFT JOIN Ab80 ON ab80id = ab25entidade " +
					"LEFT JOIN Aa80 ON aa80id = ab80ent  "+
					"WHERE " +
					parametrosWhere.getWhere() +
					" AND (NUMMESES(MONTH(ec03dtimob), YEAR(ec03dtimob)) = :imobilizacao OR ec03bem is null) " +
					"AND (ec032id in (:ec032s) OR ec032id is null) " +
					getWherePadrao("AND")+" ORDER BY ec01codigo, ab25codigo");
			// imobilizacao is compared with NUMMESES of the month and year of ec03dtimob, so it
			// must be on that same month-count scale.
			query.setParametro("imobilizacao",imobilizacao);
			query.setParametro("ec032s",categoriaDepr);
			query.setParametrosWhere(parametrosWhere);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar classificações dos bens por data de imobilização ou aquisição.");
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findClassificacaoAndBensByDataBaixa(ParametrosWhere parametrosWhere,
			List<Long> ab25Baixados, List<Long> categoriaDepr, Integer baixa) {
		Session session = null;
		try {
			session = openSession();
			// The baixa month test sits in the Ab25 JOIN condition, not in WHERE. A good written
			// off in another month therefore leaves its Ab25 columns null instead of removing the
			// row. Joining Ec031 can repeat each Ec03 row, and the GROUP BY over all selected
			// columns collapses those repeats.
			Query query = session.createQuery(
					"SELECT ec01codigo, ec01nome, ec03id, ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03dtimob, ab25baixa, ab25motivo "+
					"FROM Ec01 " +
					"LEFT JOIN Ec032 ON ec032clas = ec01id " +
					"LEFT JOIN Ec03 ON ec03id = ec032esp " +
					
					" LEFT JOIN Ec031 ON ec031esp = ec03id "+
					"LEFT JOIN Ab25 ON ab25id = ec03bem AND NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) = :baixa " +
					"WHERE " +parametrosWhere+
					" AND (ec03bem in (:ab25s) OR ec03bem is null) " +
					"AND (ec032id in (:ec032s) OR ec032id is null) " +
					getWherePadrao("AND")+
					" GROUP BY ec01codigo, ec01nome, ec03id, ab25codigo, ab25nome, ab25chapa, ab25aquis, " +
					"ec03dtimob, ab25baixa, ab25motivo " +
					
					" ORDER BY ec01codigo, ab25codigo");

			query.setParametro("baixa",baixa);
			// ab25Baixados limits the linked goods, while categoriaDepr limits the Ec032 rows.
			// Rows with no link at all pass both tests.
			query.setParametro("ab25s",ab25Baixados);
			query.setParametro("ec032s",categoriaDepr);
			query.setParametrosWhere(parametrosWhere);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar classificações e bens baixados.");
		} finally {
			closeSession(session);
		}
	}

	public void deletaFamilia(String codigo) throws BancoDadosException{
		// A null code deletes nothing and opens no session.
		if(codigo == null) return;
		Session session = null;
		Query query;
		try {
			session = openSession();
			session.beginTransaction();
			query = session.createQuery("DELETE FROM Ec01 WHERE UPPER(ec01.ec01codigo) LIKE :codigo"+getWherePadrao("AND"));
			// Every code that starts with the prefix is deleted, so "01" removes 01, 0101 and 0102
			// together.
			query.setParametro("codigo", codigo.toUpperCase()+"%");
			query.executeUpdate();
			commit(session);
		} catch(ConstraintException e){
			// ConstraintException is passed on unchanged, skipping the rollback and wrapping done
			// for other failures. The session is still closed in finally.
			throw e;
		} catch(Exception e){
			rollback(session);
			throw new BancoDadosException("Erro ao excluir família de Classificação Patrimonial do "
					+ "código "+codigo, e);
		} finally {
			closeSession(session);
		}
	}
}
