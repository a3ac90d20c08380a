/*
 * Assigns ABC classes to Ab80 entities from their share of a document total. It first gets the
 * grand total for the filter, period and tipo, then turns the A and B percentages into cut-off
 * amounts. It then walks the per-entity sums, keeps a running total, and picks the class from
 * where that total falls. tipo 0 writes Ab80cabc and any other value writes Ab80fabc, all in one
 * transaction.
 */
package sam.business.scf;

import java.util.Date;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab80;

public class SCF0502BO extends ProcessoMultitec {
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	public void calcularCurvaABC(Decimal taxaLimiteA, Decimal taxaLimiteB, ParametrosWhere p, Date dataInicio,
	        Date dataFim, int tipo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			// The limits are percentages: A must not be zero and must be below B, and B must not
			// be 100, since C takes everything up to 100.
			if (taxaLimiteA.compareTo(0.0) == 0) {
				throw new ValidacaoException("Necessário informar a taxa limite para classe A.");
			}

			if (taxaLimiteB.compareTo(0.0) == 0) {
				throw new ValidacaoException("Necessário informar a taxa limite para classe B.");
			}

			if (taxaLimiteA.compareTo(taxaLimiteB) >= 0) {
				throw new ValidacaoException(
				        "A taxa limite para classe A não pode ser maior que a taxa limite para classe B.");
			}

			if (taxaLimiteB.compareTo(100.0) == 0) {
				throw new ValidacaoException("O limite para classe C é 100. Portanto, a "
				        + "taxa limite para classe B não pode ser 100.");
			}

			t = super.openTransaction();
			t.beginTransaction();

			super.setMensagem("Somando documentos");

			// Recuperando o percentual 100 do montante de todos documentos
			Decimal month100 = da02Dao.findSomaDocsByNaoPrevEntEmissaoTipoDoc(p, dataInicio, dataFim, tipo);

			// Calculando os valores limite para as respectivas classes
			Decimal month100ValorLimiteA = month100.multiply(taxaLimiteA).divide(100.0, Scale.ROUND_2);
			// Example: a total of 10,000 with A at 80 and B at 95 gives limits of 8,000 and 9,500.
			Decimal month100ValorLimiteB = month100.multiply(taxaLimiteB).divide(100.0, Scale.ROUND_2);

			super.setMensagem("Selecionando os documentos");

			// Recuperando as somas dos documentos pelas entidades
			ListResultSet lista = null;
			Decimal mensalAcumulado = new Decimal(0);
			Ab80 entity;

			// The classes are cumulative, so the result depends on the order in which rows come
			// back; this loop does not sort them.
			lista = da02Dao.findByNaoPrevEntEmissaoTipoDoc(p, dataInicio, dataFim, tipo);

			if ((lista != null) && (lista.size() > 0)) {
				for (int i = 0; i < lista.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					super.setMensagem("Alterando classificacao ABC das entidades");
					entity = ab80Dao.get(lista.getLong(i, "da02ent"), false);

					if (entity != null) {
						// With limits of 8,000 and 9,500 and sums of 5,000, 3,000, 1,000 and
						// 1,000, the running totals are 5,000 (A), 8,000 (A, because the test is
						// <=), 9,000 (B) and 10,000 (C). Rows whose entity is not found do not add
						// to the running total.
						mensalAcumulado = mensalAcumulado.sum(lista.getDecimal(i, "soma"));

						if (mensalAcumulado.compareTo(month100ValorLimiteA) <= 0) {
							if (tipo == 0) {
								entity.setAb80cabc("A");
							} else {
								entity.setAb80fabc("A");
							}
						} else if (mensalAcumulado.compareTo(month100ValorLimiteB) <= 0) {
							if (tipo == 0) {
								entity.setAb80cabc("B");
							} else {
								entity.setAb80fabc("B");
							}
						} else {
							if (tipo == 0) {
								entity.setAb80cabc("C");
							} else {
								entity.setAb80fabc("C");
							}
						}

						// Alterando o entidade com o respectivo ABC
						ab80Dao.saveOrUpdate(entity);
					}
				}
			} else {
				// No rows means nothing to classify, so the run fails and rolls back.
				throw new ValidacaoException("Nenhum documento foi encontrado para classificação ABC.");
			}

			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}
