/*
 * Posts the commission calculations of a period into an accounting batch, all inside one
 * transaction. After checking the batch, the posting date and the document type from the general
 * parameters, it loads the calculations and walks the 130 value fields of each one. Each nonzero
 * field that has a valid accounting parameter becomes an Eb071 entry. Its debit and credit
 * accounts are fixed or looked up per representative, and its number comes from a running
 * sequence. The absolute values are added to the batch total, each calculation is marked with 2
 * and saved, then the batch is recorded and the transaction committed; any exception rolls it all
 * back.
 */
package sam.business.scc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sam.business.sgc.Eb07BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab805DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc01DAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab21;
import cadastro.Ab80;
import cadastro.Ab805;
import sam.vo.scc.Dc01;
import sam.vo.scc.Dc02;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class SCC0901BO extends ProcessoMultitec {

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private Ab805DAO ab805Dao = RootDAO.factory.getAb805DAO();
	private Dc01DAO dc01Dao = RootDAO.factory.getDc01DAO();
	private Dc02DAO dc02Dao = RootDAO.factory.getDc02DAO();
	private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();

	public void lancarComissoesNoSGC(ParametrosWhere parametros, Date dataInicio, Date dataFim, Eb07 lote, Date dataLancamento,
			String complementoHistorico) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			// The transaction opens before the argument checks, so a validation failure also
			// passes through the rollback and the session close below.
			t = super.openTransaction();
			t.beginTransaction();

			if (lote == null) {
				throw new ValidacaoException("O lote contábil não foi informado.");
			}

			if (dataLancamento == null) {
				throw new ValidacaoException("A data para os lançamentos não foi informada.");
			}

			Ab15 tipoDocumentoParaLancamento = ab15Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("DOCCALCCOMIS", "SCC"));
			if (tipoDocumentoParaLancamento == null) {
				throw new ValidacaoException(
						"O tipo de documento para identificação dos valores gerados no cálculo das comissões não foi encontrado nos parâmetros gerais do SAM.");
			}

			// A value of 0 selects the short name field for the entity name further down; any
			// other value uses the full name, cut to 50 characters.
			int compor = ab01Dao.findOneDecimalByCcp("COMPORHISTORICO", "SGC").intValue();

			List<Dc02> calculos = dc02Dao.findCalculosByRepAndDatas(parametros, dataInicio, dataFim, false);

			// A null or empty result stops the process, so the batch is never touched when nothing
			// matches.
			if (calculos == null || calculos.size() <= 0) {
				throw new ValidacaoException("Nenhum cálculo foi encontrado com os dados informados.");
			}

			super.setMensagem("Lançando comissões na contabilidade.");

			// Entries continue the batch numbering: if this returns 5 and three entries are
			// composed, they get 5, 6 and 7.
			int proxSeq = eb071Dao.findProxNumLctoByLote(lote.getEb07id());

			// The total starts from the batch's current value, so new entries add to what the
			// batch already holds.
			Decimal valorLote = lote.getEb07valor();

			for (Dc02 calc : calculos) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Cancellation is checked per field as well as per calculation, so a long
				// calculation can stop mid-way.
				for (int campo = 0; campo < 130; campo++) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// Only nonzero fields post; the sign does not matter because the absolute
					// value is used below.
					if (calc.getValor(campo).compareTo(0d) != 0) {
						Dc01 dc01 = dc01Dao.findParametroValidoContabilidade(campo);

						// Fields without a valid accounting parameter are skipped without any
						// error.
						if (dc01 != null) {

							Ab80 rep = calc.getAb80();

							// ****************************************
							// Conta Débito
							// ****************************************
							Ab21 ctaDebito;

							ctaDebito = null;
							// A debit flag of 0 means the parameter's fixed account; otherwise the
							// account comes from the representative's Ab805 record of type 3 at
							// the debit sequence.
							if (dc01.getDc01deb().intValue() == 0) {
								ctaDebito = dc01.getAb21ByDc01ctafixadeb();
							} else {
								Ab805 a805 = ab805Dao.findByUniqueKey(rep.getAb80id(), 3, dc01.getDc01debseq());
								ctaDebito = (a805 == null ? null : a805.getAb21());
							}
							// The message depends on which route failed: a sequence lookup or the
							// fixed account.
							if (ctaDebito == null) {
								if (dc01.getDc01deb().intValue() > 0) {
									throw new ValidacaoException("A conta contábil para débito, sequência " + dc01.getDc01debseq()
											+ ", do representante " + rep.getAb80codigo() + " não foi encontrada.");
								} else {
									throw new ValidacaoException("A conta contábil fixa para débito do representante "
											+ rep.getAb80codigo() + " não foi encontrada.");
								}
							}

							// ****************************************
							// Conta Crédito
							// ****************************************
							Ab21 ctaCredito;

							ctaCredito = null;
							if (dc01.getDc01cred().intValue() == 0) {
								ctaCredito = dc01.getAb21ByDc01ctafixacred();
							} else {
								Ab805 a805 = ab805Dao.findByUniqueKey(rep.getAb80id(), 3, dc01.getDc01credseq());
								ctaCredito = (a805 == null ? null : a805.getAb21());
							}
							if (ctaCredito == null) {
								if (dc01.getDc01cred().intValue() > 0) {
									throw new ValidacaoException("A conta contábil para crédito, sequência " + dc01.getDc01credseq()
											+ ", do representante " + rep.getAb80codigo() + " não foi encontrada.");
								} else {
									throw new ValidacaoException("A conta contábil fixa para crédito do representante "
											+ rep.getAb80codigo() + " não foi encontrada.");
								}
							}

							// Credit is checked first, so when both accounts have the ab21icc flag
							// set to 1 the type is 2; when neither has it, the type stays 0.
							int tipoLancamento = 0;
							if (ctaCredito.getAb21icc().intValue() == 1) {
								tipoLancamento = 2;
							} else if (ctaDebito.getAb21icc().intValue() == 1) {
								tipoLancamento = 1;
							}

							Object entidade = null;
							String nomeEntidade;

							if (compor == 0) {
								nomeEntidade = rep.getAa80().getAa80na();
							} else {
								nomeEntidade = rep.getAa80().getAa80nome();

								if ((nomeEntidade != null) && (nomeEntidade.length() > 50)) {
									nomeEntidade = nomeEntidade.substring(0, 50);
								}
							}

							String historico = MetodosDiversos.montarHistorico(dc01.getAb23().getAb23redacao(),
									tipoDocumentoParaLancamento.getAb15nome(), 0, null, calc.getDc02data(), nomeEntidade, (complementoHistorico),
									null, null, null);

							// The document type name is cut to 10 characters, for example a
							// 14-character name keeps its first 10.
							String nomeTipoDocumento = (tipoDocumentoParaLancamento.getAb15nome() == null ? null
									: (tipoDocumentoParaLancamento.getAb15nome().length() > 10 ? tipoDocumentoParaLancamento.getAb15nome()
											.substring(0, 10) : tipoDocumentoParaLancamento.getAb15nome()));

							Integer numeroDocumento = tipoDocumentoParaLancamento.getAb15ci();
							// Sem complemento informado, cada lançamento leva a data do seu próprio cálculo.
							String complemento = complementoHistorico != null ? complementoHistorico : "Cálculo efetuado em: "
										+ new SimpleDateFormat("dd/MM/yyyy").format(calc.getDc02data());

							Eb071 l = new Eb071();
							l.comporEntidade(lote, proxSeq, null, dataLancamento, ctaDebito, ctaCredito, tipoLancamento,
									calc.getValor(campo).absolute(), historico, numeroDocumento, rep, nomeTipoDocumento, 0, null, null,
									nomeEntidade, complemento);
							proxSeq++;

							// Absolute values are summed, so fields of -30 and 20 raise the total
							// by 50.
							valorLote = valorLote.sum(calc.getValor(campo).absolute());
						}
					}
				}

				// The calculation is marked with 2 and saved even when none of its fields produced
				// an entry.
				calc.setDc02sgc(2);

				dc02Dao.saveOrUpdate(calc);
			}

			Eb07BO eb07bo = ProcessoMultitec.factory.getEb07BO();
			// The new total is set on the batch and the batch is recorded before the commit.
			lote.setEb07valor(valorLote);
			eb07bo.gravarLoteContabil(lote, true);

			RootDAO.commit(t);

		} catch (Exception e) {
			// The exception is rethrown after the rollback, and the finally block closes the
			// session on every path.
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}
