/*
 * Builds and runs native SQL over the Ec03 table, joined to Ab25 and, in several methods, to
 * Ec031, Ec032, Ec01 and other tables. Results come back as entity lists, raw ListResultSet rows,
 * single Decimal sums, or an unexecuted Query. Each method opens its own Session, binds named
 * parameters, usually appends getWherePadrao's clause and closes the session in finally, so calls
 * share no state. Month filters compare NUMMESES(month, year) with Integer parameters, some
 * computed here by DBFunctions.getVlrNumMeses, so callers passing raw Integer dates must use that
 * same scale. Every method except the two returning a Query wraps failures in BancoDadosException
 * with the cause attached.
 */
package sam.dao.sap;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.base.Ec03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sap.Ec03;

public class Ec03DAO extends Ec03DAOBase {

	/**
	 * Matches on the first seven characters of ab25codigo, upper-cased on both sides, so every
	 * Ab25 code sharing that prefix is returned, ordered by full code.
	 */
	public List<Ec03> findAllImobByBemPrincipal(String codigoBem) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ec03 INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append(
					"WHERE UPPER(SUBSTR(ab25codigo, 1, 7)) = :codigoBem " + getWherePadrao("AND") + " ORDER BY ab25codigo");
			Query q = session.createQuery(sql.toString());
			// Example: codigoBem "abc1234-01" binds "ABC1234". A codigoBem shorter than seven
			// characters makes substring throw, and the catch rethrows it as BancoDadosException.
			q.setParametro("codigoBem", codigoBem.substring(0, 7).toUpperCase());
			return q.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar todas as imobilizaçõs ligadas ao bem principal.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Keeps only rows whose ab25baixa is null. where.getWhere supplies the extra clause text and
	 * setParametrosWhere binds its values, so both must come from the same ParametrosWhere.
	 */
	public List<Ec03> findAllImobilizacoes(ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ec03 INNER JOIN Ab25 ON ec03bem = ab25id WHERE ab25baixa IS NULL ");
			sql.append(where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab25codigo");
			Query q = session.createQuery(sql.toString());
			q.setParametrosWhere(where);
			return q.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar todas as imobilizações.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Groups Ec031 rows per ec03id and ab25codigo, counting them and summing ec031dd and ec031dds
	 * for NUMMESES values up to and including ultimaContabilizacao. porBemPrincipal switches
	 * between matching the seven-character code prefix and matching the whole code
	 * case-insensitively.
	 */
	public ListResultSet findSumDepreciacoesMenorIgualUltimaContabilizacao(Integer ultimaContabilizacao,
			String codigoBem, boolean porBemPrincipal) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			String codigoPrincipal = porBemPrincipal ? " UPPER(SubStr(ab25codigo, 1, 7)) = :codigoBem "
					: " UPPER(ab25codigo) = :codigoBem  ";
			sql.append(
					"SELECT ec03id, ab25codigo, COUNT(ec031id) AS contagem, SUM(ec031dd) AS ec031dd, SUM(ec031dds) AS ec031dds ");
			sql.append("FROM Ec03 INNER JOIN Ab25 ON ec03bem = ab25id INNER JOIN Ec031 ON ec03id = ec031esp ");
			sql.append("WHERE NUMMESES(ec031mes, ec031ano) <= :ultimaContabilizacao AND " + codigoPrincipal);
			sql.append(getWherePadrao("AND") + " GROUP BY ec03id, ab25codigo");
			Query q = session.createQuery(sql.toString());
			q.setParametro("ultimaContabilizacao", ultimaContabilizacao);
			// Must follow the same flag as codigoPrincipal: the prefix fragment needs the
			// seven-character value, the full-code fragment needs the whole upper-cased code.
			// Mixing them would match nothing.
			q.setParametro("codigoBem", porBemPrincipal ? codigoBem.substring(0, 7).toUpperCase() : codigoBem.toUpperCase());
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar somatória das depreciações e depreciações complementares de cada imobilização com o código " + codigoBem + ".", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Totals ec031dd minus ec031dds over rows up to and including data where ec031dds is positive.
	 * It uses the same prefix-or-full-code switch as
	 * findSumDepreciacoesMenorIgualUltimaContabilizacao.
	 */
	public Decimal findSumDiferencaSocietariaAteData(Integer data, String codigoBem, boolean porBemPrincipal) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			String codigoPrincipal = porBemPrincipal ? " UPPER(SubStr(ab25codigo, 1, 7)) = :codigoBem "
					: " UPPER(ab25codigo) = :codigoBem  ";
			sql.append(
					"SELECT SUM(ec031dd - ec031dds) AS dif FROM Ec03 INNER JOIN Ab25 ON ec03bem = ab25id INNER JOIN Ec031 ON ec03id = ec031esp WHERE ");
			// No grouping, so a single total is returned even when codigoBem matches more than
			// one Ec03.
			sql.append(codigoPrincipal  + " AND NUMMESES(ec031mes, ec031ano) <= :data AND ec031dds > 0 " + getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("data", data);
			q.setParametro("codigoBem", porBemPrincipal ? codigoBem.substring(0, 7).toUpperCase() : codigoBem.toUpperCase());
			Decimal dados = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
			// A SQL SUM over no matching rows yields null, so that case is reported as zero and
			// callers can add to the result directly.
			return dados == null ? new Decimal(0) : dados;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar somatória das depreciações e depreciações complementares de cada imobilização com o código " + codigoBem + ".", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sums one value of the Ec03 with id idEspec. The row counts only when its ec03dtimob month is
	 * at or before dtReferencia and its ab25baixa is null or falls in a later month. Unlike
	 * findSumDiferencaSocietariaAteData, a null sum is returned as is.
	 */
	public Decimal findVlrAtualComDataImobMenorIgualDtRef(Integer dtReferencia, Long idEspec, int tipo) {
		Session session = null;
		// tipo 1 sums ec03vas, tipo 2 sums ec03va - ec03vas, and any other value sums ec03va.
		String select = tipo == 1 ? "SUM(ec03vas)" : tipo == 2 ? "SUM(ec03va - ec03vas)" : "SUM(ec03va)";
		// tipo 0 adds no filter, tipo 4 keeps rows with ec03vas = 0, and every other value keeps
		// ec03vas > 0. For example, tipo 3 sums ec03va only over rows with positive ec03vas.
		String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ").append(select).append(" FROM Ec03 ");
			sql.append("INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append(" WHERE NUMMESES(MONTH(ec03dtimob), YEAR(ec03dtimob)) <= :dtReferencia AND ");
			sql.append("(NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) > :dtReferencia OR ab25baixa IS NULL) AND ");
			sql.append("ec03id IN (:idEspec) ").append(vasZero).append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtReferencia", dtReferencia);
			q.setParametro("idEspec", idEspec);
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar valores da especialização do bem - Ec03.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists ec01codigo and ec03id with ec03va + ec03vas and ec03vb for items whose ab25baixa month
	 * equals dtReferencia. Because the join runs through Ec032 without grouping, an Ec03 linked to
	 * several ids in idsEc032 yields one row per matching link.
	 */
	public ListResultSet findVlrAtualComDataBaixaIgualDtRef(Integer dtReferencia, List<Long> idsEc032, ParametrosWhere where) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec01codigo, ec03id, (ec03va + ec03vas) AS valorAtual, ec03vb FROM Ec03 ");
			sql.append("INNER JOIN Ec032 ON ec03id = ec032esp INNER JOIN Ec01 ON ec032clas = ec01id INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append("WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) =:dtReferencia AND ec032id IN (:ec032s) " + where.getWhere("AND")  + getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtReferencia", dtReferencia);
			q.setParametro("ec032s", idsEc032);
			q.setParametrosWhere(where);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar valores da especialização dos bens baixados na data de referência.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Same row shape as findVlrAtualComDataBaixaIgualDtRef, but keyed on the ec03dtimob month
	 * instead of ab25baixa. It returns only ec03va and takes no ParametrosWhere.
	 */
	public ListResultSet findVlrAtualComDataImobilizacaoIgualDtRef(Integer dtReferencia, List<Long> idsEc032) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec01codigo, ec03id, ec03va FROM Ec03 INNER JOIN Ab25 ON ab25id = ec03bem INNER JOIN Ec032 ");
			sql.append("ON ec03id = ec032esp INNER JOIN Ec01 ON ec032clas = ec01id ");
			sql.append("WHERE NUMMESES(MONTH(ec03dtimob), YEAR(ec03dtimob)) = :dtReferencia AND ");
			sql.append("ec032id IN (:ec032s) ").append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtReferencia", dtReferencia);
			q.setParametro("ec032s", idsEc032);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao valores da especialização dos bens com data de imobilização igual a data de referência.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sums ec031dd per ec01codigo and ec03id for items whose ab25baixa month equals dtReferencia.
	 * Ec031 rows are taken whatever their own month, since no ec031mes or ec031ano filter applies.
	 * getWherePadrao is called with Ec03.class here.
	 */
	public ListResultSet findDepreciacoesComDataBaixaIgualDtRef(Integer dtReferencia, List<Long> ec032s, ParametrosWhere where) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec01codigo, ec03id, SUM(ec031dd) AS valorDepreciacao FROM Ec031 INNER JOIN Ec03 ON ec031esp = ec03id ");
			sql.append("INNER JOIN Ec032 ON ec03id = ec032esp INNER JOIN Ec01 ON ec032clas = ec01id INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append("WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) =:dtReferencia AND ec032id IN (:ec032s) " + where.getWhere("AND") + getWherePadrao("AND", Ec03.class)+ " GROUP BY ec01codigo, ec03id");
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtReferencia", dtReferencia);
			q.setParametro("ec032s", ec032s);
			q.setParametrosWhere(where);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar valores de depreciações da especialização dos bens baixados na data de referência.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sums over every item sharing codigoBem's seven-character prefix. tipo picks the column: 1 is
	 * ec031dds, 2 is ec031dd - ec031dds, and others are ec031dd. The ec03vas filter follows the
	 * same tipo rule as the value queries. Example: ultimaContabilizacao 10 and dtBaixa 13 take
	 * rows whose NUMMESES value lies in (10, 13], so 11, 12 and 13.
	 */
	public Decimal findSumDepreciacoesMaiorUltContabAndMenorDtBaixa(int tipo, Integer ultimaContabilizacao, Integer dtBaixa, String codigoBem) {
		Session session = null;
		try {
			session = openSession();
			String select = tipo == 1 ? "ec031dds" : tipo == 2 ? "ec031dd - ec031dds" : "ec031dd";
			String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT SUM(").append(select).append(") as vlr ");
			sql.append("FROM Ec03 ").append("INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append("INNER JOIN Ec031 ON ec03id = ec031esp ");
			sql.append("WHERE (NUMMESES(ec031mes, ec031ano) > :ultimaContabilizacao AND NUMMESES(ec031mes, ec031ano) <= :baixa) AND ");
			sql.append("UPPER(SUBSTR(ab25codigo, 1, 7)) =:codigoBem ").append(vasZero).append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("ultimaContabilizacao", ultimaContabilizacao);
			q.setParametro("baixa", dtBaixa);
			q.setParametro("codigoBem", codigoBem.substring(0, 7).toUpperCase());
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar somatória das depreciações e depreciações complementares das imobilização com o código " + codigoBem + ".", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns zero without opening a session when codigoBem is null. Otherwise it sums ec031dd
	 * when depreciacaoNormal is true, or ec031dds when it is false.
	 */
	public Decimal findSumDepreciacoesMenorData(Date data, String codigoBem, boolean depreciacaoNormal) {
		if (codigoBem == null) {
			return new Decimal(0);
		}
		Session session = null;
		try {
			session = openSession();
			String select = depreciacaoNormal? "ec031dd" : "ec031dds"; 
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT SUM(").append(select).append(") as vlr ");
			sql.append("FROM Ec03 ").append("INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append("INNER JOIN Ec031 ON ec03id = ec031esp ");
			// The strict less-than excludes data's own month; this is the difference from
			// findSumDepreciacoesMenorIgualUltContab, which uses less-or-equal.
			sql.append("WHERE NUMMESES(ec031mes, ec031ano) < :data AND ");
			sql.append("UPPER(SUBSTR(ab25codigo, 1, 7)) = :codigoBem ").append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			// data is converted with DBFunctions.getVlrNumMeses so it sits on the same scale as
			// the NUMMESES expression it is compared with.
			q.setParametro("data", DBFunctions.getVlrNumMeses(data));
			q.setParametro("codigoBem", codigoBem.substring(0, 7).toUpperCase());
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar somatória das depreciações das imobilizações - Ec03." + codigoBem + ".", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Like findSumDepreciacoesMenorData, but data's month is included, and the tipo mapping for
	 * column and ec03vas filter replaces the boolean. A null codigoBem still short-circuits to
	 * zero.
	 */
	public Decimal findSumDepreciacoesMenorIgualUltContab(Date data, String codigoBem, int tipo) {
		if (codigoBem == null) {
			return new Decimal(0);
		}
		Session session = null;
		try {
			session = openSession();
			String select = tipo == 1 ? "ec031dds" : tipo == 2 ? "ec031dd - ec031dds" : "ec031dd";
			String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT SUM(").append(select).append(") as vlr ");
			sql.append("FROM Ec03 ").append("INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append("INNER JOIN Ec031 ON ec03id = ec031esp ");
			sql.append("WHERE NUMMESES(ec031mes, ec031ano) <= :data AND ");
			sql.append("UPPER(SUBSTR(ab25codigo, 1, 7)) = :codigoBem ").append(vasZero).append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("data", DBFunctions.getVlrNumMeses(data));
			q.setParametro("codigoBem", codigoBem.substring(0, 7).toUpperCase());
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar somatória das depreciações das imobilizações - Ec03." + codigoBem + ".", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns null, not zero, for a null or empty id list, checked before any session is opened.
	 * Otherwise it sums the tipo column over those ec03ids whose ec03dtimob month is at or before
	 * dataReferencia and whose ab25baixa is null or later. The filter is the same as in
	 * findVlrAtualComDataImobMenorIgualDtRef.
	 */
	public Decimal somaSaldosByTipo(Integer dataReferencia, List<Long> ultimosIds, int tipo) {
		Session session = null;
		try {
			if (ultimosIds == null || ultimosIds.size() == 0) {
				return null;
			}
			String select = tipo == 1 ? "SUM(ec03vas)" : tipo == 2 ? "SUM(ec03va - ec03vas)" : "SUM(ec03va)";
			String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ").append(select).append(" as vlr FROM Ec03 ");
			sql.append("INNER JOIN Ab25 ON ec03bem = ab25id ");
			sql.append("WHERE NUMMESES(MONTH(ec03dtimob), YEAR(ec03dtimob)) <= :qtdDataReferencia AND ");
			sql.append("(NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) > :qtdDataReferencia OR ab25baixa IS NULL) AND ");
			sql.append("ec03id IN (:ultimosIds) ").append(vasZero).append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("qtdDataReferencia", dataReferencia);
			q.setParametro("ultimosIds", ultimosIds);
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar (Saldo Anterior) a somatória dos valores.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Shares somaSaldosByTipo's guard and tipo mapping but keeps only ec03ids whose ec03dtimob
	 * month equals dataReferencia. It does not join Ab25, so ab25baixa plays no part.
	 */
	public Decimal somaComprasByTipo(Integer dataReferencia, List<Long> ultimosIds, int tipo) {
		Session session = null;
		try {
			if (ultimosIds == null || ultimosIds.size() == 0) {
				return null;
			}
			String select = tipo == 1 ? "SUM(ec03vas)" : tipo == 2 ? "SUM(ec03va - ec03vas)" : "SUM(ec03va)";
			String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ").append(select).append(" as vlr FROM Ec03 ");
			sql.append("WHERE NUMMESES(MONTH(ec03dtimob), YEAR(ec03dtimob)) = :qtdDataReferencia AND ");
			sql.append("ec03id IN (:ultimosIds) ").append(vasZero).append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("qtdDataReferencia", dataReferencia);
			q.setParametro("ultimosIds", ultimosIds);
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar (Compras) a somatória dos valores.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Shares somaSaldosByTipo's guard and tipo mapping but keeps ec03ids whose ab25baixa month
	 * equals dataReferencia. The join to Ab25 is needed only to reach that date.
	 */
	public Decimal somaBaixasByTipo(Integer dataReferencia, List<Long> ultimosIds, int tipo) {
		Session session = null;
		try {
			if (ultimosIds == null || ultimosIds.size() == 0) {
				return null;
			}
			String select = tipo == 1 ? "SUM(ec03vas)" : tipo == 2 ? "SUM(ec03va - ec03vas)" : "SUM(ec03va)";
			String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ").append(select).append(" as vlr FROM Ec03 ");
			sql.append("INNER JOIN Ab25 ON ab25id = ec03bem ");
			sql.append("WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) = :qtdDataReferencia AND ");
			sql.append("ec03id IN (:ultimosIds) ").append(vasZero).append(getWherePadrao("AND"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("qtdDataReferencia", dataReferencia);
			q.setParametro("ultimosIds", ultimosIds);
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar (Baixas) a somatória dos valores.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns null for a null or empty ab25ids list before opening a session. Otherwise it lists
	 * code, name, chapa, aquis and ec03txdepr for the single ec03id idEspec, limited to the given
	 * Ab25 ids. The ec03vas filter follows tipo: 0 none, 4 zero, others positive.
	 */
	public ListResultSet findEspecializacoesAndBensByTipo(List<Long> ab25ids, Long idEspec, int tipo) {
		if (ab25ids == null || ab25ids.size() == 0) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			String vasZero = tipo == 0 ? "" : tipo == 4 ? " AND ec03vas = 0 " : " AND ec03vas > 0 ";
			sql.append(
					"SELECT ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03txdepr FROM Ec03 ");
			sql.append(" LEFT JOIN Ab25 ON ab25id = ec03bem ");
			sql.append(" WHERE ec03id = :idEspec AND ab25id IN(:ab25ids) ").append(vasZero).append(getWherePadrao("AND", Ec03.class));
			sql.append(" ORDER BY ab25codigo");

			Query q = session.createQuery(sql.toString());
			q.setParametro("ab25ids", ab25ids);
			q.setParametro("idEspec", idEspec);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscas especializações, bens e centros de custo - Ec03.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists descriptive columns for items whose ab25aquis falls between the two dates, both ends
	 * included by BETWEEN. The LEFT JOINs to Ab15, Ab20, Ab80 and Aa80 keep items lacking those
	 * references, with the related columns null.
	 */
	public ListResultSet findImobilizacaoByAquisicao(Date dtAquisIni, Date dtAquisFin) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03dtimob, ec03va, ab15codigo, ab15nome, ab25numdoc, ec03txdepr, ab25descr, aa80na, ab20codigo, ab20nome ");
			sql.append("FROM Ec03 ");
			sql.append("INNER JOIN Ab25 ON ab25id = ec03bem ");
			sql.append("LEFT JOIN Ab15 ON ab25tipodoc = ab15id ");
			sql.append("LEFT JOIN Ab20 ON ab25cc = ab20id ");
			sql.append("LEFT JOIN Ab80 ON ab80id = ab25entidade ");
			sql.append("LEFT JOIN Aa80 ON aa80id = ab80ent ");
			sql.append("WHERE ab25aquis BETWEEN :dtAquisIni AND :dtAquisFin ").append(getWherePadrao("AND")).append("ORDER BY ab25codigo");
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtAquisIni", dtAquisIni);
			q.setParametro("dtAquisFin", dtAquisFin);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar imobilizações por data de aquisição.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns one row per Ec03 of company aa65id with Ec031 rows in exactly mes/ano, their ec031dd
	 * summed as vlrDepr. Items whose ab25baixa is null or in that month or later are included.
	 * dtReferencia comes from DBFunctions.getVlrNumMeses(mes, ano) so it matches the NUMMESES
	 * scale.
	 */
	public ListResultSet findImobilizacoesByEFDPisCofinsF120(Long aa65id, Integer mes, Integer ano) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec03id, ab25codigo, ab25nome, ec03dtimob, ec03parcpc, ec03vo, ec03va, ab25aquis, ");
			sql.append("SUM(ec031dd) as vlrDepr, ab19codigo, ec03efdpc, ec03ident, ec03origem, ec03utilizacao, ec03ppis, ec03pcofins ");
			sql.append("FROM Ec03 INNER JOIN Ec031 ON ec03id = ec031esp INNER JOIN Ab25 ON ec03bem = ab25id LEFT JOIN Ab19 ON ab19id = ec03codbccred ");
			sql.append("WHERE (ab25baixa IS NULL OR NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) >= :dtReferencia) AND ");
			sql.append("ec031mes = :mes AND ec031ano = :ano AND ec03empresa = :aa65id ");
			// Every non-aggregated selected column is repeated here, because SQL requires it
			// alongside SUM. A column added to the SELECT must also be added to this list.
			sql.append("GROUP BY ec03id, ab25codigo, ab25nome, ec03dtimob, ec03parcpc, ec03vo, ec03va, ab25aquis, ab19codigo, ");
			sql.append("ec03efdpc, ec03ident, ec03origem, ec03utilizacao, ec03ppis, ec03pcofins");
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtReferencia", DBFunctions.getVlrNumMeses(mes, ano));
			q.setParametro("mes", mes);
			q.setParametro("ano", ano);
			q.setParametro("aa65id", aa65id);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar valores da especialização dos bens baixados na data de referência.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Reads no Ec031 rows. It keeps items of aa65id acquired in or before the reference month,
	 * with ab25baixa null or not earlier than that month, and with ec03parcpc above zero, ordered
	 * by ab25codigo. The one dtReferencia parameter serves both month comparisons.
	 */
	public ListResultSet findImobilizacoesByEFDPisCofinsF130(Long aa65id, Integer mes, Integer ano) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec03id, ab25codigo, ab25nome, ab25aquis, ec03parcpc, ec03vo, ec03va, ab19codigo, ");
			sql.append("ec03efdpc, ec03ident, ec03origem, ec03utilizacao, ec03ppis, ec03pcofins ");
			sql.append("FROM Ec03 INNER JOIN Ab25 ON ec03bem = ab25id LEFT JOIN Ab19 ON ab19id = ec03codbccred ");
			sql.append("WHERE (ab25baixa IS NULL OR NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) >= :dtReferencia) ");
			sql.append("AND NUMMESES(MONTH(ab25aquis), YEAR(ab25aquis)) <= :dtReferencia ");
			sql.append("AND ec03parcpc > 0 AND ec03empresa = :aa65id ORDER BY ab25codigo");
			Query q = session.createQuery(sql.toString());
			q.setParametro("dtReferencia", DBFunctions.getVlrNumMeses(mes, ano));
			q.setParametro("aa65id", aa65id);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar valores da especialização dos bens baixados na data de referência.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds but does not execute the query; the caller runs the returned Query, and failures here
	 * are not wrapped. The where object's string form goes straight after WHERE, and codigo and
	 * baixa begin with AND, so it must be a complete condition.
	 */
	public Query getEspecializacoesAndBens (ParametrosWhere where, boolean codigoPrincipal, boolean apenasAtivos) {
		Session session = null;
		// SUBSTR from position 8 for three characters. Example: "ABC1234000" is kept, "ABC1234001"
		// is not.
		String codigo = codigoPrincipal ? " AND SUBSTR(UPPER(ab25codigo), 8, 3) = '000'" : "";
		// When apenasAtivos is true, only rows with null ab25baixa are kept.
		String baixa = apenasAtivos ? " AND ab25baixa is null" : "";
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec03id, ec03bem, ec03vo, ec03va, ec03vas, ec03vb, ec03txdepr, ec03dtimob, ");
			sql.append("ab15codigo, ab15nome, SUBSTR(ab25codigo, 1,  7) as codigoBem, ab25codigo, ab25nome, ab25descr, ");
			sql.append("ab25chapa, ab25cc, ab25aquis, ab25baixa, ab25motivo, ab25numdoc, aa80na ");
			sql.append("FROM Ec03 INNER JOIN Ab25 ON ab25id = ec03bem LEFT JOIN Ab15 ON ab15id = ab25tipodoc LEFT JOIN Ab80 ON ab80id = ab25entidade LEFT JOIN Aa80 ON aa80id = ab80ent ");
			sql.append(" WHERE ").append(where).append(codigo).append(baixa).append(getWherePadrao("AND", Ec03.class)).append(" ORDER BY ab25.ab25codigo");
			Query q = session.createQuery(sql.toString());
			q.setParametrosWhere(where);
			return q;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds without executing a query with one row per ec03id and Ab25, with ec03va + ec03vas
	 * summed as valor. It is restricted to codes longer than two characters and ordered by the
	 * seven-character prefix alias codigoBem. As in getEspecializacoesAndBens, the where string
	 * must form a full condition on its own.
	 */
	public Query getImobilizacoesByBens(ParametrosWhere where) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ec03id, ab25id, SUBSTR(ab25codigo, 1,  7) as codigoBem, ab25codigo, ab25nome, ab25aquis, SUM(ec03va + ec03vas) as valor ");
			sql.append("FROM Ec03 LEFT JOIN Ab25 ON ab25id = ec03bem ");
			sql.append("WHERE ").append(where).append(" AND length(ab25codigo) > 2 ").append(getWherePadrao("AND"));
			sql.append("GROUP BY ec03id, ab25id, SUBSTR(ab25codigo, 1,  7), ab25codigo, ab25nome, ab25aquis ORDER BY codigoBem");
			Query q = session.createQuery(sql.toString());
			q.setParametrosWhere(where);
			return q;
		} finally {
			closeSession(session);
		}
	}
}
