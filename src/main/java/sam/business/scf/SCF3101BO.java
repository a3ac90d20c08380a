/*
 * Records a bank's return for integration entries and, when a movement is given, posts entries for
 * the paid documents, all inside one transaction. atualizarDocumentos first walks every MultiMap
 * row, stamping the return date, occurrence text and bank number on the Da022 found for that row's
 * document and movement, and copying the number onto its Da02. It then walks the posicoes map,
 * whose values are row indexes into the same MultiMap, composing one Da201 per document that has
 * an operation. The movement is saved once at the end, and any exception rolls all of it back.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab23;
import cadastro.Ab49;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da022;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;

public class SCF3101BO extends ProcessoMultitec {

	/**
	 * DAO handles are taken from the factory once, at construction, and reused on every call.
	 */
	private Da02DAO da02Dao;
	private Da022DAO da022Dao;

	public SCF3101BO() {
		da02Dao = RootDAO.factory.getDa02DAO();
		da022Dao = RootDAO.factory.getDa022DAO();
	}

	/**
	 * Atualiza os dados do registro de integração bancária para os documentos pesquisados
	 * 
	 * @param documentos
	 * @param tipo 
	 * @throws Exception
	 */
	public void atualizarDocumentos(MultiMap documentos, Map<Da02, Integer> posicoes, Da20 movimento, Da10 contaCorrente, Date dataCred, int tipo)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			// A null or empty MultiMap skips all work and ends in the ValidacaoException of the
			// else branch, which also rolls the transaction back.
			if (documentos != null && documentos.size() != 0) {
				super.setMensagem("Atualizando dados da integração bancária.");
				Da022 da022 = null;
				Da02 da02 = null;
				Da02BO da02bo = null;
				Integer proximoNum = 0;

				for (int i = 0; i < documentos.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					da022 = this.da022Dao.findByDoctoAndMovimento(documentos.getValorLong(i, "da02id"), documentos.getValorInteger(i, "movimento"));
					if (da022 != null) {
						// An entry that already has a return date gets its id cleared, so
						// saveOrUpdate stores a new row and the earlier return stays on record.
						if (da022.getDa022dtret() != null) {
							da022.setDa022id(null);
						}
						da022.setDa022dtret(new Date());
						da022.setDa022histret(documentos.getValorString(i, "ocorrencia"));
						Integer tipoLayout = da022.getAb45().getAb45layout();
						// The file's number and check digit replace the entry's unless the layout
						// is 11 or 12 and the bank account's own counter is nonzero; e.g. layout
						// 12 with counter 5 keeps the stored values, while layout 12 with counter
						// 0 takes the file's.
						if (!(tipoLayout.equals(12) || tipoLayout.equals(11)) || da022.getAb45().getAb45nossonum().intValue() == 0) {
							da022.setDa022nossonum(documentos.getValorLong(i, "nossonum"));
							da022.setDa022dvnossonum(documentos.getValorString(i, "dv"));
						}
						this.da022Dao.saveOrUpdate(da022);

						da02 = da022.getDa02();
						// The Da02 always receives the file's number, even when the layout check
						// above kept the entry's own.
						da02.setDa02nossonum(documentos.getValorLong(i, "nossonum"));
						this.da02Dao.salvarEspecificoBODocumento(da02);
					}
				}
				if (movimento != null) {
					super.setMensagem("Inserindo lançamentos no movimento financeiro.");
					if (contaCorrente == null) {
						throw new ValidacaoException("A conta corrente não foi informada");
					}
					// Numbering starts at the movement's next free entry number and rises by one
					// for each entry composed, so the entries from one call are consecutive.
					proximoNum = RootDAO.factory.getDa201DAO().findNextNumLctoByMovim(movimento.getDa20id());
					da02bo = ProcessoMultitec.factory.getDa02BO();
					// 0- cre por padrao, 1- deb para orelhao

					for (Da02 documento : posicoes.keySet()) {
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						Integer posicao = posicoes.get(documento);
						// A row with no ab49 operation is skipped entirely: no entry is built, no
						// number is consumed and no one-cent adjustment is made.
						Ab49 ab49 = (Ab49) documentos.getValueAt(posicao, "ab49");
						if(ab49 != null) {						
							Ab23 ab23 = ab49.getAb23ByAb49hp();
							String historico = MetodosDiversos.montarHistorico(ab23 == null ? null : ab23.getAb23redacao(), documento.getAb15().getAb15nome(), documento.getDa02num(), documento.getDa02serie(),
									documento.getDa02dtemis(), tipo == 0 ? documento.getAb80ByDa02ent().getAa80().getAa80na() : documento.getAb80ByDa02ent().getAa80().getAa80nome(),
									documento.getDa02obs(), documento.getDa02parcela(), null, documento.getAb36() == null ? null : documento.getAb36().getAb36codigo());
	
							Decimal vlrPagto = documentos.getValorDecimal(posicao, "vlrRecebido");
							// A zero received value with operation 4 falls back to the full
							// document value; e.g. 0 received on a 150.00 document posts 150.00.
							if(vlrPagto.equals(0D) && ab49.getAb49oper() == 4) {
								vlrPagto = documento.getDa02valor();
							}
							String nome = documento.getAb80ByDa02ent().getAa80().getAa80nome();
							if (nome != null) {
								// The entity name is cut to its first 50 characters before it goes
								// on the entry.
								nome = nome.length() <= 50 ? nome : nome.substring(0, 50);
							}
	
							// The document value is passed as the base amount and the received
							// value as the paid amount; the sixth argument is 0 here, where
							// SCF3301BO passes 1.
							new Da201().comporEntidade(movimento, proximoNum, ab49, ab49.getAb49descr(), contaCorrente, 0, documento, documentos.getValorDate(posicao, "dataCredito"), movimento.getDa20data(), documento.getDa02valor(),
									documentos.getValorDecimal(posicao, "multa"), documentos.getValorDecimal(posicao, "juros"), documentos.getValorDecimal(posicao, "encargos"), documentos.getValorDecimal(posicao, "desconto"),
									vlrPagto, 0, historico, 0, nome, this.getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());
							proximoNum++;
							
							/**
							 * Se o documento tiver valor de 1 centavo, assume o valor recebido e grava o documento.
							 */
							if(documento.getDa02valor().compareTo(new Decimal(0.01)) == 0) {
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
					// Called once after every entry has been composed, with the true flag passed
					// through to Da20BO.
					ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(movimento, true);
				}
	
			} else {
				throw new ValidacaoException("Nenhum documento foi informado para atualização.");
			}
			// The commit comes only after both passes, so a cancel or failure in the second pass
			// also undoes the return data written in the first.
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}

	}

}
