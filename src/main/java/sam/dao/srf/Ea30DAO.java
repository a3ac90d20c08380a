/*
 * Data access for Ea30 that blocks the inherited generic save, update and delete calls and exposes
 * one explicit write, salvarEspecificoBOReducaoZ, which the error messages tie to the business
 * object. Two read methods select Ea30 rows by an inclusive ea30data range, ordered by date. One
 * returns a column list and the other returns entities.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea30DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea30;

public class Ea30DAO extends Ea30DAOBase {

	public Ea30DAO() {
		super();
	}

	/**
	 * Every generic write entry point throws UnsupportedOperationException, so callers that hold
	 * an Ea30DAO through the base type get a runtime failure.
	 */
	@Override
	public void save(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Redução Z através deste método utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec entidadeMultitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Redução Z através deste método utilize o Businnes Object");
	}

	@Override
	public void update(EntidadeMultitec entidadeMultitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Redução Z através deste método utilize o Businnes Object");
	}

	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir Redução Z Financeiros através deste método utilize o Businnes Object");
	}

	@Override
	public void delete(EntidadeMultitec entidadeMultitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir Redução Z Financeiros através deste método utilize o Businnes Object");
	}

	/**
	 * Calls super.saveOrUpdate directly, skipping this class's throwing override; it is the only
	 * route in this class that persists an Ea30.
	 */
	public void salvarEspecificoBOReducaoZ(Ea30 ea30) throws Exception {
		super.saveOrUpdate(ea30);
	}

	/**
	 * The two int arguments pick which ea30vlr columns are read: with iCVlrTb1 = 3 and iCVlrTb2 =
	 * 7, the select list ends in ea30vlr3, ea30vlr7. They are concatenated into the SQL rather
	 * than bound, since a column name cannot be a query parameter.
	 */
	public ListResultSet findReducaoZByPeriodo(Date dtIni, Date dtFin, int iCVlrTb1, int iCVlrTb2) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder()
					.append("SELECT ea30id, ea30data, ea30serie, ab15modelo, ea30numequip, ea30crz, ea30cooi, ea30coof, ea30cro, ea30vlr")
					.append(iCVlrTb1).append(", ea30vlr").append(iCVlrTb2)
					.append(" FROM Ea30 ")

					.append("INNER JOIN Ab15 ON ab15id = ea30tipo ").append("WHERE ea30data BETWEEN :dataIni AND :dataFin ").append(getWherePadrao("AND"))
					.append(" ORDER BY ea30data")

					.toString());

			query.setParametro("dataIni", dtIni);
			query.setParametro("dataFin", dtFin);
			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar reduções Z por período - Ea30.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Ea30> findReducaoZByData(Date dtIni, Date dtFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea30 WHERE ea30data BETWEEN :dataIni AND :dataFin " + getWherePadrao("AND") + " ORDER BY ea30data");
			query.setParametro("dataIni", dtIni);
			query.setParametro("dataFin", dtFin);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar reduções Z por data - Ea30.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
