package sam.dao.cgs;

import sam.dao.cgs.base.Ab05DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

/**
 * Classe DAO da tabela AB05 - Script para consistencia.
 */
public class Ab05DAO extends Ab05DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab05DAO() {
	}

	/**
	 * Localiza o script de acordo com o id da consistencia.
	 *
	 * @param pId
	 * Id do script de consistencia.
	 * @param pEdicao
	 * Informa se e para extrair o Script da Edicao.
	 * @return script de edicao ou compilado.
	 */
	public String findScriptCompById(Long pId, boolean pEdicao) {
		// pEdicao picks the edit-script column. Otherwise the compiled-script column is selected.
		// Only these two fixed names ever reach the SQL.
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + (pEdicao ? "ab05scriptedit" : "ab05scriptcomp") + "  FROM Ab05 WHERE ab05id = :id");
			query.setParametro("id", pId);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os scripts de consistência.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os scripts de consistencia considerando o tipo e a tarefa que informam que o script de consistencia se aplica.
	 *
	 * @param pTipo
	 * Ab15id - Tipo.
	 * @param pTarefa
	 * Nome da tarefa.
	 * @param pModo
	 * 0-Programa 1-Entrada de dados.
	 * @return ListResultSet contendo todos os scripts de consistencia que atendem aos requisitos.
	 */
	public ListResultSet findByTipoAndTarefa(Long pTipo, String pTarefa, int pModo) {
		// pTarefa must not be null, because equals is called on it. For tasks that have an
		// entry-mode column, pModo chooses between the program column (0) and the "ent" column
		// (1). Any other pModo for those tasks falls through to the final exception.
		Session session = null;
		try {
			String condicao = "";
			// Each task maps to a fixed flag column, and unknown tasks throw before a session is
			// opened. A new task needs its own branch here and in findByTarefa.
			if (pTarefa.equals("SCV3001") && pModo == 0) {
				condicao = " ab05scv3001 = 1 ";
			} else if (pTarefa.equals("SCV3001") && pModo == 1) {
				condicao = " ab05scv3001ent = 1 ";
			} else if (pTarefa.equals("SCV3002")) {
				condicao = " ab05scv3002 = 1 ";
			} else if (pTarefa.equals("SCV3003")) {
				condicao = " ab05scv3003 = 1 ";
			} else if (pTarefa.equals("SCV3014")) {
				condicao = " ab05scv3014 = 1 ";
			} else if (pTarefa.equals("SCV3010")) {
				condicao = " ab05scv3010 = 1 ";
			} else if (pTarefa.equals("SRF0201") && pModo == 0) {
				condicao = " ab05srf0201 = 1 ";
			} else if (pTarefa.equals("SRF0201") && pModo == 1) {
				condicao = " ab05srf0201ent = 1 ";
			} else if (pTarefa.equals("SRF2001")) {
				condicao = " ab05srf2001 = 1 ";
			} else if (pTarefa.equals("SRF1501")) {
				condicao = " ab05srf1501 = 1 ";
			} else if (pTarefa.equals("SRF1501P1")) {
				condicao = " ab05srf1501p1 = 1 ";
			} else if (pTarefa.equals("SRF1504")) {
				condicao = " ab05srf1504 = 1 ";
			} else if (pTarefa.equals("SPV0201") && pModo == 0) {
				condicao = " ab05spv0201 = 1 ";
			} else if (pTarefa.equals("SPV0201") && pModo == 1) {
				condicao = " ab05spv0201ent = 1 ";
			} else if (pTarefa.equals("SPV0202") && pModo == 0) {
				condicao = " ab05spv0202 = 1 ";
			} else if (pTarefa.equals("SPV0202") && pModo == 1) {
				condicao = " ab05spv0202ent = 1 ";
			} else if (pTarefa.equals("SPV0203")) {
				condicao = " ab05spv0203 = 1 ";
			} else if (pTarefa.equals("SCF5015")) {
				condicao = " ab05scf5015 = 1 ";
			} else {
				throw new Exception("Não é possível executar script de consistência.");
			}
			session = openSession();
			// The subquery keeps only scripts linked to the given type through Ab052.
			Query query = session.createQuery(
				"SELECT ab05id, ab05codigo, ab05descr FROM Ab05 " + "WHERE ab05id IN (" + "SELECT ab052consistencia FROM Ab052 WHERE ab052tipo = :ab15id) " + "AND "
					+ condicao + getWherePadrao("AND") + "ORDER BY ab05codigo");
			query.setParametro("ab15id", pTipo);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os scripts de consistência por tipo e tarefa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os scripts de consistencia considerando tarefa que informa que o script de consistencia se aplica, mas nao o tipo.
	 *
	 * @param pTarefa
	 * Nome da tarefa.
	 * @param pModo
	 * 0-Programa 1-Entrada de dados.
	 * @return ListResultSet contendo todos os scripts de consistencia que atendem aos requisitos.
	 */
	public ListResultSet findByTarefa(String pTarefa, int pModo) {
		// This uses the same task-to-column map as findByTipoAndTarefa but has no SCV3002 or
		// SCF5015 branch, so those tasks throw here.
		Session session = null;
		try {
			String condicao = "";
			if (pTarefa.equals("SCV3001") && pModo == 0) {
				condicao = " ab05scv3001 = 1 ";
			} else if (pTarefa.equals("SCV3001") && pModo == 1) {
				condicao = " ab05scv3001ent = 1 ";
			} else if (pTarefa.equals("SCV3003")) {
				condicao = " ab05scv3003 = 1 ";
			} else if (pTarefa.equals("SCV3010")) {
				condicao = " ab05scv3010 = 1 ";
			} else if (pTarefa.equals("SCV3014")) {
				condicao = " ab05scv3014 = 1 ";
			} else if (pTarefa.equals("SRF0201") && pModo == 0) {
				condicao = " ab05srf0201 = 1 ";
			} else if (pTarefa.equals("SRF0201") && pModo == 1) {
				condicao = " ab05srf0201ent = 1 ";
			} else if (pTarefa.equals("SRF2001")) {
				condicao = " ab05srf2001 = 1 ";
			} else if (pTarefa.equals("SRF1501")) {
				condicao = " ab05srf1501 = 1 ";
			} else if (pTarefa.equals("SRF1501P1")) {
				condicao = " ab05srf1501p1 = 1 ";
			} else if (pTarefa.equals("SRF1504")) {
				condicao = " ab05srf1504 = 1 ";
			} else if (pTarefa.equals("SPV0201") && pModo == 0) {
				condicao = " ab05spv0201 = 1 ";
			} else if (pTarefa.equals("SPV0201") && pModo == 1) {
				condicao = " ab05spv0201ent = 1 ";
			} else if (pTarefa.equals("SPV0202") && pModo == 0) {
				condicao = " ab05spv0202 = 1 ";
			} else if (pTarefa.equals("SPV0202") && pModo == 1) {
				condicao = " ab05spv0202ent = 1 ";
			} else if (pTarefa.equals("SPV0203")) {
				condicao = " ab05spv0203 = 1 ";
			} else {
				throw new Exception("Não é possível executar script de consistência.");
			}
			session = openSession();
			// With no type filter, every script flagged for the task is returned.
			Query query = session.createQuery("SELECT ab05id, ab05codigo, ab05descr FROM Ab05 WHERE " + condicao + getWherePadrao("AND") + "ORDER BY ab05codigo");
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os scripts de consistência por tarefa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
