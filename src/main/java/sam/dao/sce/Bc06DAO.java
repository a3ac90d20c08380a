/*
 * Handles Bc06 label rows: it computes the next label number, searches labels within many ranges,
 * and deletes labels that match a full set of field values. Label numbers are kept as text, so the
 * search pads them with zeros to 20 characters both in SQL (sqlEtiqueta) and in Java
 * (preencherEtiqueta), which makes text comparison and ordering follow numeric order. Each method
 * opens and closes its own session and wraps failures in BancoDadosException, and the delete also
 * commits or rolls back its own transaction.
 */
package sam.dao.sce;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc06DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Bc06DAO extends Bc06DAOBase {

	/**
	 * Reads bc06num from the row with the highest bc06id among rows with bc06sam = 1 and returns
	 * that number plus one as text. For example, "41" gives "42", and when there is no such row
	 * the result is "1". The value comes from the newest row by id, not from the largest number.
	 */
	public String findUltimoNumEtiqueta() throws BancoDadosException {

		Session session = null;

		try {
			session = this.openSession();

			Query query = session.createQuery("SELECT bc06num FROM Bc06 WHERE bc06sam = 1 ORDER BY bc06id DESC");
			query.setMaxResults(1);
			String uniqueResult = (String) query.getUniqueResult(MultiSQLType.STRING);
			// A bc06num that is not a whole number makes Long.parseLong throw
			// NumberFormatException, which the catch block wraps in BancoDadosException.
			Long maxNum = uniqueResult == null ? 0L : Long.parseLong(uniqueResult);

			return Long.valueOf(maxNum + 1).toString();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o \u00faltimo n\u00famero identificador de etiqueta.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns the labels with bc06sam = 1 for one ab50mps, filtered by closed ranges on lot,
	 * series, issue date, document number and padded label number. It also applies the item, type
	 * and entity conditions carried by the three ParametrosWhere objects. Every range includes
	 * both of its bounds because it uses BETWEEN.
	 */
	public ListResultSet findEtiquetasBetweenItemAndLoteAndSerieAndEmissaoAndTipoAndEntidadeAndNumDocAndEtiqueta(
			Integer mps, ParametrosWhere whereItem, String loteInicial, String loteFinal,
			String serieInicial, String serieFinal, Date emissaoInicial, Date emissaoFinal,
			ParametrosWhere whereTipo, ParametrosWhere whereEntidade, Integer numInicial, Integer numFinal,
			String etiquetaInicial, String etiquetaFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = this.openSession();

			// Etiqueta preenchida com zeros à esquerda até 20 posições, para ordenar numericamente
			String sqlEtiqueta = " SUBSTR(CONCAT('00000000000000000000',bc06num), LENGTH(CONCAT('00000000000000000000',bc06num)) - 19, 20) ";

			// Both the label range test and the ORDER BY use the padded expression. "9" becomes 19
			// zeros followed by 9 and "10" becomes 18 zeros followed by 10, so as text 9 sorts
			// before 10.
			Query query = session.createQuery("SELECT bc06id, bc06num, bc06dv, bc06item, "
					+ "ab50mps, ab50codigo, aa50na, " + "bc06lote, bc06serie, bc06qt, bc06numdoc, "
					+ "bc06emissao, bc06emisdoc, bc06tipo, bc06ent, bc06emisdoc, bc06num, " 
					+ "bc06dv, " + sqlEtiqueta + ", bc06dtfabric, bc06dtvalid, bc06emissao, bc06emissaohora, "
					+ "bc06reimpressao, bc06reimpressaohora, aa30nome FROM Bc06 "
					+ "INNER JOIN Ab50 ON bc06item = ab50id " + "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "LEFT JOIN Ab15 ON bc06tipo = ab15id " + "LEFT JOIN Ab80 ON bc06ent = ab80id "
					+ "LEFT JOIN Aa30 ON bc06emissaouser = aa30id " + "WHERE ab50mps = :mps "
					+ whereItem.getWhere("AND") + " AND bc06lote BETWEEN :loteInicial AND :loteFinal "
					+ "AND bc06serie BETWEEN :serieInicial AND :serieFinal "
					+ "AND bc06emissao BETWEEN :emissaoInicial AND :emissaoFinal " + whereTipo.getWhere("AND")
					+ whereEntidade.getWhere("AND") + " AND bc06numdoc BETWEEN :numInicial AND :numFinal " 
					+ "AND bc06sam = 1 " 
					+ "AND " + sqlEtiqueta + " BETWEEN :etiquetaInicial AND :etiquetaFinal " 
					+ getWherePadrao("AND")
					+ "ORDER BY " + sqlEtiqueta);

			query.setParametro("mps", mps);

			// Each ParametrosWhere binds the parameters of the condition text it inserted through
			// getWhere above, so the same object must serve both steps.
			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEntidade);

			query.setParametro("loteInicial", loteInicial);
			query.setParametro("loteFinal", loteFinal);
			query.setParametro("serieInicial", serieInicial);
			query.setParametro("serieFinal", serieFinal);
			query.setParametro("emissaoInicial", emissaoInicial);
			query.setParametro("emissaoFinal", emissaoFinal);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			// The bounds are padded exactly like the column so BETWEEN compares strings of equal
			// width. An unpadded bound such as "10" would be greater, as text, than every padded
			// value starting with 0.
			query.setParametro("etiquetaInicial", preencherEtiqueta(etiquetaInicial));
			query.setParametro("etiquetaFinal", preencherEtiqueta(etiquetaFinal));

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter as etiquetas por item, lote, s\u00e9rie, emiss\u00e3o, tipo, entidade e n\u00famero do documento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Deletes, in its own transaction, the Bc06 rows whose item, lot, series, quantity, document
	 * number, document date, type and entity all equal the arguments. The delete is committed
	 * after the update and rolled back if any step throws.
	 */
	public void deleteByConteudo(Long idItem, String lote, String serie, Decimal qt, 
			Integer numDoc, Date emisDoc, Long idTipo, Long idEnt) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery(
					"DELETE" + 
					" FROM Bc06" +
					" WHERE bc06item = :idItem" +
					" AND bc06lote = :lote" +
					" AND bc06serie = :serie" +
					" AND bc06qt = :qt" +
					" AND bc06numdoc = :numDoc" +
					" AND bc06emisdoc = :emisDoc" + 
					" AND bc06tipo = :idTipo" +
					" AND bc06ent = :idEnt " + 
					getWherePadrao("AND"));
			query.setParametro("idItem", idItem);
			query.setParametro("lote", lote);
			query.setParametro("serie", serie);
			query.setParametro("qt", qt);
			query.setParametro("numDoc", numDoc);
			query.setParametro("emisDoc", emisDoc);
			query.setParametro("idTipo", idTipo);
			query.setParametro("idEnt", idEnt);
			
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros de etiquetas pelo conte\u00fado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	// Preenche a etiqueta com zeros à esquerda até 20 posições, como sqlEtiqueta
	private static String preencherEtiqueta(String etiqueta) {
		if (etiqueta == null) {
			return null;
		}
		String preenchida = "00000000000000000000" + etiqueta;
		// Keeping the last 20 characters matches the SUBSTR in sqlEtiqueta. For example, "123"
		// becomes seventeen zeros followed by 123, and an input longer than 20 characters loses
		// its leading characters just as the column would.
		return preenchida.substring(preenchida.length() - 20);
	}
}
