/*
 * Cancels an issued document inside a single transaction, either by only stamping cancellation
 * data or by fully reversing its effects and those of documents it references. The short path
 * applies when documento's type has modelo "55", it has no cancellation date yet and its validnfe
 * is 3. Otherwise an id list starts with documento and grows with ids found through its Ea016
 * references. For each id, the stock, attendance, financial, accounting, tax, romaneio, commission
 * and transport records are undone, item and service amounts are zeroed and the cancellation is
 * stamped. Any exception rolls back all of this, and the session is closed in every case.
 */
package sam.business.srf;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.business.scv.Cb05BO;
import sam.business.scv.Ea01BO;
import sam.business.scv.SCV3001P1BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab19;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea041;
import sam.vo.srf.Ea042;
import sam.vo.srf.Ea05;

public class SRF0201P2BO extends ProcessoMultitec {

	/**
	 * DAOs are taken once per instance from RootDAO.factory and reused by every call, while the
	 * business objects are fetched again on each call.
	 */
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
	private Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea09DAO ea09Dao = RootDAO.factory.getEa09DAO();
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

	/**
	 * data is both the cancellation date and the date given to the stock reversal. situacao, obs
	 * and motivo are stored on each cancelled document. pedido is stored as 1 or 0 and also
	 * decides whether orders of attended documents are cancelled at the end.
	 */
	@SuppressWarnings("unchecked")
	public void cancelarDocumentoEmitido(Ea01 documento, Date data, Ab19 situacao, String obs, Ab19 motivo, boolean pedido) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			Cb05BO cb05BO = ProcessoMultitec.factory.getCb05BO();
			SCV3001P1BO scv3001P1BO = ProcessoMultitec.factory.getSCV3001P1BO();

			transaction = openTransaction();
			transaction.beginTransaction();

			// Read once before branching. A null result only matters when a processed document has
			// a Da40 link, which then throws ValidacaoException and rolls back the whole
			// cancellation.
			Decimal empresaAmortizarDAdiant = ab01Dao.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");

			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Cancelando Documento Emitido.");

			// Short path: only fields on documento change and no related records are touched. A
			// document that already has a cancellation date, or any validnfe other than 3, goes to
			// the full path instead.
			if (documento.getAb15ByEa01tipo().getAb15modelo().equals("55") && documento.getEa01cancdata() == null && documento.getEa01validnfe().equals(3)) {
				documento.setEa01cancdata(data);
				documento.setEa01canchora(new Time(new Date().getTime()));
				documento.setAb19ByEa01sitdoc(situacao);
				documento.setEa01cancobs(obs);
				documento.setAb19ByEa01cancmotivo(motivo);
				documento.setEa01cancpedido(pedido ? 1 : 0);
				documento.setEa01validnfe(0);
				ea01Dao.saveOrUpdate(documento);
			} else {
				// Each helper gets this process's thread control, so a cancel request is also seen
				// inside their own work.
				ea01BO.setControleThread(getControleThread());
				cb05BO.setControleThread(getControleThread());
				scv3001P1BO.setControleThread(getControleThread());
				List<Long> ids = new ArrayList<Long>();
				ids.add(documento.getEa01id());

				// Each Ea016 reference is resolved to the ids of documents matched by its type,
				// number and entity, together with documento's number and id, with a null type or
				// entity passed as null. Every id found is cancelled in the same loop as
				// documento.
				if (documento.getEa016s() != null && documento.getEa016s().size() > 0) {
					for (Ea016 ea016 : documento.getEa016s()) {
						List<Long> idsRelacionados = ea01Dao.findIdsDocByTipoAndNumAndEntidadeByReferencia(ea016.getAb15() != null ? ea016.getAb15().getAb15id() : null, ea016.getEa016num(), ea016.getAb80() != null ? ea016.getAb80().getAb80id() : null, documento.getEa01num(), documento.getEa01id());
						if (idsRelacionados != null && idsRelacionados.size() > 0) {
							for (Long id : idsRelacionados) {
								ids.add(id);
							}
						}
					}
				}

				if (ids != null && ids.size() > 0) {
					for (Long id : ids) {
						// Checked before each document, so a cancel between documents throws and
						// the rollback undoes the documents already processed.
						if (getControleThread().isCancelado())
							throw new ThreadCanceladaException();

						Ea01 doc = null;
						if (id != documento.getEa01id()) {
							doc = ea01Dao.get(id, false);
						} else {
							doc = documento;
						}

						if (doc == null)
							continue;

						// Runs before any deletion, so a blocked date stops this document before
						// anything is reversed.
						ea01BO.validarDataBloqueioDocumentoANDSLF(doc);
						ea01BO.estornarMovimentacaoEstoque(doc, data);

						/*
						 * Deletar itens devolvidos
						 */
						ea019Dao.deleteItensDevolvidosByIdDocDevolucao(doc.getEa01id());

						/*
						 * Deletar atendimento dos documentos que deram origem e recalcular
						 */
						int qtdAtendidos = ea018Dao.deleteItensAtendidosByIdDocAtendimento(doc.getEa01id());
						// Stays null when no attendance rows were deleted. In that case no
						// documents are recalculated, and the order cancellation at the end is
						// skipped even when pedido is true.
						Set<Ea01> docsAtendidos = null;

						// Example: deleting two attendance rows gives qtdAtendidos 2. Each
						// referenced document is then found by type, number, entity and ECF
						// series, its attendance is determined again, and it is kept for the
						// financial recalculation below.
						if (qtdAtendidos > 0) {
							docsAtendidos = new HashSet<Ea01>();
							if (doc.getEa016s() != null && doc.getEa016s().size() > 0) {
								for (Ea016 ea016 : doc.getEa016s()) {
									if (ea016 == null)
										continue;

									Ea01 docAtendido = ea01Dao.findByUniqueKey(ea016.getAb15().getAb15id(), ea016.getEa016num(), ea016.getAb80().getAb80id(), ea016.getEa016ecfserie());
									if (docAtendido != null) {
										ea01BO.determinarAtendimentoDocumento(docAtendido, null, true);
										docsAtendidos.add(docAtendido);
									}
								}
							}
						}

						// When nothing was deleted, any referenced document that still carries an
						// atrel date has its atrel date, number, type and cancellation reason
						// cleared. Its financial documents are then generated again with factor 1
						// before it is saved.
						if (qtdAtendidos <= 0 && doc.getEa016s() != null && doc.getEa016s().size() > 0) {
							for (Ea016 ea016 : doc.getEa016s()) {
								if (ea016 == null)
									continue;

								Ea01 docAtendido = ea01Dao.findByUniqueKey(ea016.getAb15().getAb15id(), ea016.getEa016num(), ea016.getAb80().getAb80id(), ea016.getEa016ecfserie());
								if (docAtendido != null && docAtendido.getEa01atreldata() != null) {
									docAtendido.setEa01atreldata(null);
									docAtendido.setEa01atrelnum(0);
									docAtendido.setAb19ByEa01cancmotivo(null);
									docAtendido.setAb15ByEa01atreltipo(null);
									ea01BO.gerarDocumentoFinanceiro(docAtendido, "i", null, null, new Decimal(1), docAtendido.getEa01scf().equals(1), "SRF0201");
									ea01Dao.saveOrUpdate(docAtendido);
								}
							}
						}

						/*
						 * Titulos e Repasses
						 */
						ea01BO.excluirDocumentosFinanceiros(doc);

						/*
						 * Excluir Vales
						 */
						ea01BO.estornarVales(doc);

						/*
						 * Gerar/Estornar Documentos Financeiros para os documentos atendidos
						 */
						ea01BO.estornarRecalcularDocumentosFinanceiros(docsAtendidos, "SRF0201");

						/*
						 * DEBITO EM CONTA CORRENTE
						 */
						cb05BO.estornarContaCorrenteEntidadeByDocumento(doc.getAb15ByEa01tipo().getAb15id(), doc.getEa01num(), doc.getAb80ByEa01ent().getAb80id(), doc.getEa01dtemis());

						/*
						 * Excluir Lctos Contabeis
						 */
						ea01BO.excluirLctosContabeis(doc, true, 2);

						/*
						 * Excluir Lctos IRF
						 */
						ea01BO.excluirLctosImpostoDeRenda(doc, true);

						/*
						 * Estornar Romaneio
						 */
						ea01BO.estornarRomaneio(doc);

						/*
						 * Ajustar Maior Fatura
						 */
						ea01BO.ajustarMaiorFatura(doc);

						ea09Dao.deleteRegistrosConhecimentosTransporte(doc.getEa01id());

						ea01BO.excluirLctosComissaoByEstorno(doc);

						/*
						 * Cancelar Documento
						 */
						doc.setEa01scf(0);
						doc.setEa01scc(0);
						doc.setEa01sgc(0);
						doc.setEa01sgtir(0);
						doc.setEa01emisdoc(0);
						doc.setEa01emisfat(0);
						doc.setEa01emisoe(0);
						doc.setEa01emisrot(0);
						// Items, their Ea041 and Ea042 children, and the Ea05 rows below are kept,
						// but their amounts are set to zero. obs is copied into each item's note.
						if (doc.getEa04s() != null && doc.getEa04s().size() > 0) {
							for (Ea04 ea04 : doc.getEa04s()) {
								ea04.setEa04vlrcontabil(new Decimal(0));
								ea04.setEa04valor(new Decimal(0));
								ea04.setEa04qt(new Decimal(0));
								ea04.setEa04desconto(new Decimal(0));
								ea04.setEa04bcicms(new Decimal(0));
								ea04.setEa04icms(new Decimal(0));
								ea04.setEa04isentasicms(new Decimal(0));
								ea04.setEa04outrasicms(new Decimal(0));
								ea04.setEa04bcipi(new Decimal(0));
								ea04.setEa04ipi(new Decimal(0));
								ea04.setEa04isentasipi(new Decimal(0));
								ea04.setEa04outrasipi(new Decimal(0));
								ea04.setEa04vlrgia(new Decimal(0));
								ea04.setEa04bcicmsst(new Decimal(0));
								ea04.setEa04txicmsst(new Decimal(0));
								ea04.setEa04icmsst(new Decimal(0));
								ea04.setEa04item991(new Decimal(0));
								ea04.setEa04item992(new Decimal(0));
								ea04.setEa04item993(new Decimal(0));
								ea04.setEa04item997(new Decimal(0));
								ea04.setEa04item998(new Decimal(0));
								ea04.setEa04item999(new Decimal(0));
								ea04.setEa04icmsstcomp(new Decimal(0));
								ea04.setEa04bcicmsstrem(new Decimal(0));
								ea04.setEa04icmsstrem(new Decimal(0));
								ea04.setEa04vlrdipamb(new Decimal(0));
								ea04.setEa04obs(obs);

								if (ea04.getEa041s() != null && ea04.getEa041s().size() > 0) {
									for (Ea041 ea041 : ea04.getEa041s()) {
										ea041.setEa041vlrcontabil(new Decimal(0));
										ea041.setEa041valor(new Decimal(0));
										ea041.setEa041qt(new Decimal(0));
										ea041.setEa041desconto(new Decimal(0));
										ea041.setEa041bcicms(new Decimal(0));
										ea041.setEa041icms(new Decimal(0));
										ea041.setEa041isentasicms(new Decimal(0));
										ea041.setEa041outrasicms(new Decimal(0));
										ea041.setEa041bcipi(new Decimal(0));
										ea041.setEa041ipi(new Decimal(0));
										ea041.setEa041isentasipi(new Decimal(0));
										ea041.setEa041outrasipi(new Decimal(0));
										ea041.setEa041vlrgia(new Decimal(0));
										ea041.setEa041bcicmsst(new Decimal(0));
										ea041.setEa041txicmsst(new Decimal(0));
										ea041.setEa041icmsst(new Decimal(0));
										ea041.setEa041item991(new Decimal(0));
										ea041.setEa041item992(new Decimal(0));
										ea041.setEa041item993(new Decimal(0));
										ea041.setEa041item997(new Decimal(0));
										ea041.setEa041item998(new Decimal(0));
										ea041.setEa041item999(new Decimal(0));
										ea041.setEa041bcicmsstrem(new Decimal(0));
										ea041.setEa041icmsstcomp(new Decimal(0));
										ea041.setEa041icmsstrem(new Decimal(0));
										ea041.setEa041vlrdipamb(new Decimal(0));
									}
								}

								if (ea04.getEa042s() != null && ea04.getEa042s().size() > 0) {
									for (Ea042 ea042 : ea04.getEa042s()) {
										ea042.setEa042valor(new Decimal(0));
									}
								}
							}
						}

						if (doc.getEa05s() != null && doc.getEa05s().size() > 0) {
							for (Ea05 ea05 : doc.getEa05s()) {
								ea05.setEa05serv(new Decimal(0));
								ea05.setEa05mat(new Decimal(0));
								ea05.setEa05subemp(new Decimal(0));
								ea05.setEa05bciss(new Decimal(0));
								ea05.setEa05txiss(new Decimal(0));
								ea05.setEa05iss(new Decimal(0));
								ea05.setEa05isento(new Decimal(0));
								ea05.setEa05remdev(new Decimal(0));
								ea05.setEa05obsvalor(new Decimal(0));
							}
						}

						doc.setEa01cancdata(data);
						doc.setEa01canchora(new Time(new Date().getTime()));
						doc.setAb19ByEa01sitdoc(situacao);
						doc.setEa01cancobs(obs);
						doc.setAb19ByEa01cancmotivo(motivo);
						doc.setEa01cancpedido(pedido ? 1 : 0);
						// validnfe goes to 0 only when a chave is present and the value is not 4.
						// For example, 4 stays 4, and a null chave leaves any value unchanged.
						if (doc.getEa01chavenfe() != null && !doc.getEa01validnfe().equals(4)) {
							doc.setEa01validnfe(0);
						}
						// Only nfp 2 is changed, and it becomes 4; other values stay as they are.
						if (doc.getEa01nfp().equals(2)) {
							doc.setEa01nfp(4);
						}

						// The Da40 link is removed. The parameter's integer value is used as a
						// field index, and that field is zeroed on the document and on each Ea011.
						if (doc.getDa40() != null) {

							if (empresaAmortizarDAdiant == null) {
								throw new ValidacaoException("Parâmetro CAMPOAMORTADIANT - SRF não encontrado.");
							}

							doc.setDa40(null);

							if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {
								for (Ea011 ea011 : doc.getEa011s()) {
									ea011.setValor(empresaAmortizarDAdiant.intValue(), new Decimal(0));
								}
							}

							doc.setValor(Integer.valueOf(empresaAmortizarDAdiant.intValue()), new Decimal(0));
						}

						ea01Dao.saveOrUpdate(doc);

						// Orders are cancelled only when pedido is true and docsAtendidos holds at
						// least one document. Their ids go to cancelarPedidos with motivo's id, or
						// null.
						if (pedido && docsAtendidos != null && docsAtendidos.size() > 0) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							super.setMensagem("Cancelando Pedidos.");

							List<Long> idsDocs = new ArrayList<Long>();
							for (Ea01 docAtendido : docsAtendidos) {
								idsDocs.add(docAtendido.getEa01id());
							}

							scv3001P1BO.cancelarPedidos(idsDocs, data, motivo != null ? motivo.getAb19id() : null, obs);
						}
					}
				}
			}

			// There is a single commit after every id is processed, so the whole set is cancelled
			// or none of it is.
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
