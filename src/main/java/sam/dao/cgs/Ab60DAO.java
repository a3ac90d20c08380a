/*
 * Reads price tables (Ab60) and item prices from Ab601. It offers lists filtered by a caller-built
 * clause, tables still valid on a given date, and a single price for an item, table and payment
 * condition. Each call opens and closes its own session and wraps failures in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.Date;

import sam.dao.cgs.base.Ab60DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Ab60DAO extends Ab60DAOBase {

	public ListResultSet findByWhere(ParametrosWhere pw) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// If pw yields an empty clause, the default filter starts the WHERE; otherwise it is
			// appended with AND. Results are ordered by ab60codigo.
			Query consulta = s.createQuery("SELECT ab60id, ab60codigo, ab60descr FROM Ab60 " + pw.getWhere("WHERE") + getWherePadrao(pw.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND") + " ORDER BY ab60codigo");
			consulta.setParametrosWhere(pw);

			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as tabelas de preço - Ab60.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Keeps tables with no expiry date or an ab60dtvcto on or after hoje. For example, a table
	 * expiring exactly on hoje is still listed because the comparison is >=.
	 */
	public ListResultSet findTabelasValidas(Date hoje) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// Parênteses para que o filtro padrão valha também para as tabelas com vencimento
			Query consulta = s.createQuery("SELECT ab60id, ab60codigo, ab60descr FROM Ab60 WHERE (ab60dtvcto >= :data OR ab60dtvcto IS NULL) " + getWherePadrao("AND")
					+ " ORDER BY ab60codigo");
			consulta.setParametro("data", hoje);

			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar descrição das tabelas de preço - Ab60.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	public Decimal findPrecoItemByTabelaAndCondPgto(Long idTabela, Long idItem, Long idCondPgto) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// No row limit is set, so the item, table and condition are expected to select a
			// single Ab601 price.
			Query consulta = s.createQuery("SELECT ab601preco FROM Ab60 INNER JOIN Ab601 ON ab60id = ab601tab INNER JOIN Ab50 ON ab50id = ab601item WHERE ab601item = :idItem "
					+ "AND ab60id = :idTabela AND ab601cond = :idCondPgto " + getWherePadrao("AND"));
			consulta.setParametro("idTabela", idTabela);
			consulta.setParametro("idItem", idItem);
			consulta.setParametro("idCondPgto", idCondPgto);

			Decimal r = (Decimal) consulta.getUniqueResult(MultiSQLType.DECIMAL);

			// A missing price comes back as zero, so callers cannot tell an absent entry from a
			// stored zero.
			if (r == null)
				r = new Decimal(0);

			return r;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar o preço do item na tabela de preço - Ab60.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
