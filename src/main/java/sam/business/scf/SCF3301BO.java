/*
 * Records a bank's return for integration entries and, when a movement is given, posts entries for
 * the paid documents, all in one transaction. atualizarDocumentos first stamps the return date,
 * occurrence text and bank number on the Da022 found for each MultiMap row's document and
 * movement. It then walks the posicoes map, whose values are row indexes into the same MultiMap,
 * and composes one Da201 for each document that has an operation. The movement is saved once at
 * the end, and any exception rolls everything back.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab49;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da022;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;

public class SCF3301BO extends ProcessoMultitec {

	/**
	 * Only the integration-entry DAO is kept; unlike SCF3101BO, the first pass never writes the
	 * bank number onto the Da02.
	 */
	private Da022DAO da022Dao;

	public SCF3301BO() {
		da022Dao = RootDAO.factory.getDa022DAO();
	}

	/**
	 * Atualiza os dados do registro de integração bancária para os documentos pesquisados
	 * 
	 * @param documentos
	 * @param tipo 
	 * @throws Exception
	 */
	public void atualizarDocumentos(MultiMap documentos, Map<Da02, Integer> posicoes, Da20 movimento, Da10 contaCorrente, int tipo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			// A null or empty MultiMap goes straight to the ValidacaoException in the else branch,
			// which rolls the transaction back.
			if (documentos != null && documentos.size() != 0) {
				super.setMensagem("Atualizando dados da integração bancária.");
				Da022 da022 = null;
				Da02BO da02bo = null;
				Integer proximoNum = 0;

				for (int i = 0; i < documentos.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					da022 = this.da022Dao.findByDoctoAndMovimento(documentos.getValorLong(i, "da02id"), documentos.getValorInteger(i, "movimento"));
					if (da022 != null) {
						// When a return is already recorded, the cleared id makes saveOrUpdate
						// store a new row, so the first return is kept.
						if (da022.getDa022dtret() != null) {
							da022.setDa022id(null);
						}
						da022.setDa022dtret(new Date());
						da022.setDa022histret(documentos.getValorString(i, "ocorrencia"));
						// The bank number is always taken from the file, with no layout check and
						// no check digit.
						da022.setDa022nossonum(documentos.getValorLong(i, "nossonum"));
						this.da022Dao.saveOrUpdate(da022);
					}
				}
				if (movimento != null) {
					super.setMensagem("Inserindo lançamentos no movimento financeiro.");
					if (contaCorrente == null) {
						throw new ValidacaoException("A conta corrente não foi informada");
					}
					// Entry numbers start at the movement's next free number and rise by one for
					// each entry composed.
					proximoNum = RootDAO.factory.getDa201DAO().findNextNumLctoByMovim(movimento.getDa20id());
					da02bo = ProcessoMultitec.factory.getDa02BO();
					// 0- cre por padrao, 1- deb para orelhao

					for (Da02 documento : posicoes.keySet()) {
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						Integer posicao = posicoes.get(documento);
						// A null operation skips the document, so no entry is built and no number
						// is consumed.
						Ab49 ab49 = (Ab49) documentos.getValueAt(posicao, "ab49");	
						if (ab49 != null) {
							String historico = MetodosDiversos.montarHistorico(
									ab49.getAb23ByAb49hp().getAb23redacao(), documento.getAb15().getAb15nome(), documento.getDa02num(), documento.getDa02serie(),
									documento.getDa02dtemis(), tipo == 0 ? documento.getAb80ByDa02ent().getAa80().getAa80na() : documento.getAb80ByDa02ent().getAa80().getAa80nome(), documento.getDa02obs(),
									documento.getDa02parcela(), null, documento.getAb36() == null ? null : documento.getAb36().getAb36codigo());

							// The bracket takes desconto off encargos first, then adds them to the
							// rest. For example, 100 received with 2 multa, 1 juros, 0 encargos
							// and 3 desconto gives 100.
							Decimal vlrPagto = documentos.getValorDecimal(posicao, "vlrRecebido")
										.sum(documentos.getValorDecimal(posicao, "multa"))
										.sum(documentos.getValorDecimal(posicao, "juros"))
									.sum(documentos.getValorDecimal(posicao, "encargos")
										.subtract(documentos.getValorDecimal(posicao, "desconto")));
							// Operation 5 with a zero total falls back to the full document value;
							// any other operation keeps the zero.
							if(vlrPagto.equals(0D) && ab49.getAb49oper() == 5) {
								vlrPagto = documento.getDa02valor();
							}
							String nome = documento.getAb80ByDa02ent().getAa80().getAa80nome();
							if (nome != null) {
								// The entity name is cut to its first 50 characters for the entry.
								nome = nome.length() <= 50 ? nome : nome.substring(0, 50);
							}
							// The received value is the base amount, and vlrPagto, which adds the
							// charges, is the paid amount; the sixth argument is 1 here, where
							// SCF3101BO passes 0.
							new Da201().comporEntidade(movimento, proximoNum, ab49, ab49.getAb49descr(), contaCorrente, 1, documento, documentos.getValorDate(posicao, "dataCredito"), movimento.getDa20data(),
									documentos.getValorDecimal(posicao, "vlrRecebido"), documentos.getValorDecimal(posicao, "multa"), documentos.getValorDecimal(posicao, "juros"),
									documentos.getValorDecimal(posicao, "encargos"), documentos.getValorDecimal(posicao, "desconto"), vlrPagto,
									0, historico, 0, nome, this.getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());
							proximoNum++;
							
							/**
							 * Se o documento tiver valor de 1 centavo, assume o valor recebido e grava o documento.
							 */
							if(documento.getDa02valor().compareTo(new Decimal(0.01)) == 0) {
								// Each item and apportionment line takes the whole received value,
								// not a share; e.g. a 0.01 document paid 40.00 ends with every
								// item and line at 40.00.
								Decimal valor = documentos.getValorDecimal(posicao, "vlrRecebido");
								documento.setDa02valor(valor);
								for(Da021 item : documento.getDa021s()) {
									item.setDa021valor(valor);
									for(Da0211 rateio : item.getDa0211s()) {
										rateio.setDa0211valor(valor);
									}
								}
								da02bo.gravaDocumentoFinanceiro(documento);
							}
						}
					}
					ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(movimento, true);
				}
			} else {
				throw new ValidacaoException("Nenhum documento foi informado para atualização.");
			}
			// The commit waits for both passes, so a failure while posting entries also discards
			// the return data written earlier.
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}

	}

}
