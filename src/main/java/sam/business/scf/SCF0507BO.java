/*
 * Reparcels a group of financial documents into new installments within one transaction. It checks
 * that the new installment values add up to the originals, then clones the first document into
 * each installment and scales its distribution rows by value. Installments that carry vouchers are
 * settled, and each representative's commissions are then moved, pooled or zeroed according to
 * that representative's mode. The originals are deleted or marked as settled, and pooled
 * commissions are rebuilt on every new installment by comporDc04 from the map that comporMapParc
 * and comporMapParcItens filled. Any exception rolls back everything, and the session is closed in
 * every case.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.scc.Dc04BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.PersistSet;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab39;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc041;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da022;
import sam.vo.scf.Da025;

public class SCF0507BO extends ProcessoMultitec{
	/**
	 * DAO for financial documents, used here for the next settlement number and for the next
	 * number of a document type.
	 */
	private Da02DAO		da02Dao		= RootDAO.factory.getDa02DAO();
	/**
	 * DAO for commissions, used to load a document's commissions per representative and the next
	 * commission sequence.
	 */
	private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	
	/**
	 * Returns the ids of the saved new installments. Each key of mapNovasParcelas is one
	 * installment, with columns parcela, dtvcton, dtvctor, valor, juros, multa, encargos,
	 * desconto, dtlimdesc and an optional Vales list. The keys go into a TreeSet, so they must be
	 * mutually comparable. listaDocumentos must not be empty, because its first entry is the copy
	 * base. When desconsiderarOutros is true the originals are deleted; otherwise the Original
	 * parameters and lctoFin are written onto them as a settlement.
	 */
	public Set<Long> reparcelarDocumentos(List<Da02> listaDocumentos, MultiKeyMap mapNovasParcelas, Ab15 novoTipoDocto, Ab45 novaOperacao, Ab19 novaLocFinanc, 
			Ab02 novoPortador, Date novaDtEmissao, String novaObs, Decimal argFiltroTaxa, boolean desconsiderarOutros, Ab49 lctoFin, String obsOriginal, Ab15 tipoDocOriginal,
			Ab02 novoPortadorOriginal, Ab19 novaLocFinancOriginal, Date dataBaixaOriginal) 
					throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		
		try{
			
			// Validation runs before any transaction is opened.
			if( mapNovasParcelas == null || mapNovasParcelas.size() == 0){
				throw new ValidacaoException("Os dados do reparcelamento não foram informados.");
			}
			
			// Builds the origin note that each new installment receives, e.g. "123 - 1, 123 - 2"
			// for two parcels of document 123.
			StringBuilder msg = new StringBuilder();
			msg.append("Documento gerado a partir dos documentos: ");
			Decimal vlrOriginal = new Decimal(0);
			int i = 0;
			for (Da02 da02 : listaDocumentos) {
				vlrOriginal = vlrOriginal.sum(da02.getDa02valor());
				if (i > 0) {
					msg.append(", ");
				}
				msg.append(da02.getDa02num() + " - " + da02.getDa02parcela());
				i++;
			}
			
			// Voucher numbers from every installment go into one text, and that text is later
			// appended to each new installment, not only to the installments that carry vouchers.
			StringBuilder msgVales = new StringBuilder();
			Decimal novoValorTotal = new Decimal(0);
			for (Object o : mapNovasParcelas.keySet()) {
				novoValorTotal = novoValorTotal.sum(mapNovasParcelas.getValorDecimal(o, "valor"));
				List<Ab39> vales = (List<Ab39>) mapNovasParcelas.getValueAt(o, "Vales");
				
				if (vales != null && vales.size() > 0) {
					msgVales.append("Documento criado abatendo o(s) vale(s): ");
					int j = 0;
					
					for (Ab39 ab39 : vales) {
						
						if (j > 0) {
							msgVales.append(", " + ab39.getAb39num());
						} else {
							msgVales.append(ab39.getAb39num());
						}
						j++;
					}
				}
				
			}
			
			// Decimal compareTo requires an exact match: originals of 100.00 and 50.00 need new
			// installments that sum to 150.00.
			if(vlrOriginal.compareTo(novoValorTotal)!=0){
				throw new ValidacaoException("A soma das novas parcelas deve ser igual ao total dos documentos que estão sendo reparcelados.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Selecionando documento base.");
			// The first document supplies the entity, type, number and distribution rows copied
			// into every installment. Its next settlement number seeds proximaQuita, which is
			// incremented each time a document is settled below.
			Da02 dataCopia = listaDocumentos.get(0);
			Integer proximaQuita = da02Dao.findProximaQuita(dataCopia.getAb80ByDa02ent().getAb80id(), dataCopia.getAb15().getAb15id(),
					dataCopia.getDa02num(), dataCopia.getDa02parcela(), dataCopia.getDa02serie());
			
			super.setMensagem("Compondo novas parcelas.");
			Da02BO da02Bo = ProcessoMultitec.factory.getDa02BO();
			SCF0401BO scf0401Bo = ProcessoMultitec.factory.getSCF0401BO();

			List<Da02> listaDa02Novos = new ArrayList<Da02>();
			// Sorting the keys fixes the build and save order, and listaDa02Novos.get(0) and its
			// last entry depend on that order.
			TreeSet ts = new TreeSet();
			ts.addAll(mapNovasParcelas.keySet());
			
			for (Object o : ts) {				
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}

				// The clone gets fresh distribution and charge sets so it does not share the base
				// document's children; its id is cleared below so it is saved as a new record.
				Da02 da02Novo = (Da02) dataCopia.clone();
				da02Novo.setDa021s(new PersistSet<Da021>(Da021.class));
				da02Novo.setDa022s(new PersistSet<Da022>(Da022.class));
				
				// A different document type also takes the next number of that type; the same type
				// keeps the base number, and the installments differ only by parcela.
				if(novoTipoDocto != null && !da02Novo.getAb15().getAb15id().equals(novoTipoDocto.getAb15id())){
					da02Novo.setAb15(novoTipoDocto);
					da02Novo.setDa02num(da02Dao.findProximoNumeroByTipoDoc(novoTipoDocto.getAb15id()));
				}
				
				if(novaLocFinanc != null){
					da02Novo.setAb19(novaLocFinanc);
				}
				if(novoPortador != null){
					da02Novo.setAb02(novoPortador);
				}
				// The operation's financial location and bearer apply only where no explicit new
				// one was given.
				if(novaOperacao != null){				
					da02Novo.setAb45(novaOperacao);
					if (novaOperacao.getAb19() != null && novaLocFinanc == null) {
						da02Novo.setAb19(novaOperacao.getAb19());
					}

					if (novaOperacao.getAb02() != null && novoPortador == null) {
						da02Novo.setAb02(novaOperacao.getAb02());
					}
				}
				
				if (novaDtEmissao != null) {
					da02Novo.setDa02dtemis(novaDtEmissao);
				}
				
				da02Novo.setDa02id(null);
				da02Novo.setDa02criaorigem("SCF0507");
				da02Novo.setDa02parcela(mapNovasParcelas.getValorString(o, "parcela"));
				da02Novo.setDa02dtvcton(mapNovasParcelas.getValorDate(o, "dtvcton"));
				da02Novo.setDa02dtvctor(mapNovasParcelas.getValorDate(o, "dtvctor"));
				da02Novo.setDa02valor(mapNovasParcelas.getValorDecimal(o, "valor"));
				da02Novo.setDa02juros(mapNovasParcelas.getValorDecimal(o, "juros"));
				da02Novo.setDa02multa(mapNovasParcelas.getValorDecimal(o, "multa"));
				da02Novo.setDa02encargos(mapNovasParcelas.getValorDecimal(o, "encargos"));
				da02Novo.setDa02desconto(mapNovasParcelas.getValorDecimal(o, "desconto"));
				da02Novo.setDa02dtlimdesc(mapNovasParcelas.getValorDate(o, "dtlimdesc"));
				da02Novo.setDa02obs(novaObs);
				
				// The origin note goes on a new line after novaObs, or stands alone when novaObs
				// is null.
				if (msg.toString().length() > 0) {
					da02Novo.setDa02obs(da02Novo.getDa02obs() == null ? msg.toString() : da02Novo.getDa02obs() + "\n" + msg.toString());
				}
				
				int index = 1;
				Decimal dec = new Decimal(0);
				Decimal valorDa021 = new Decimal(0);
				// fator is this installment's value over the base document's value, not over the
				// total. A base of 200.00 and an installment of 50.00 give 0.25, so a row of
				// 120.00 becomes 30.00.
				Decimal fator = da02Novo.getDa02valor().divide(dataCopia.getDa02valor(), Scale.ROUND_34);
				if(dataCopia.getDa021s() != null && dataCopia.getDa021s().size() > 0){
					for (Da021 da021Orig : dataCopia.getDa021s()) {
						Da021 da021Novo = new Da021();

		                dec = da021Orig.getDa021valor().multiply(fator).round(2);
		                valorDa021 = valorDa021.sum(dec);

		                // Rounding each row to two places can leave the rows short of or above the
		                // installment value, so the last row absorbs the difference. Three rows of
		                // 33.33 on 100.00 make the last row 33.34.
		                if(index == dataCopia.getDa021s().size() && (da02Novo.getDa02valor().subtract(valorDa021)).compareTo(0d) != 0){
		                	dec = dec.sum(da02Novo.getDa02valor().subtract(valorDa021));
		                }
		                
		                da021Novo.comporEntidade(da02Novo, da021Orig.getAb20(), dec);	  
		                index++;
		                
		                // Items are scaled by the same factor, and the last item absorbs the gap
		                // against the new row's value, which already includes any row adjustment.
		                int index2 = 1;
		                Decimal valorDa0211 = new Decimal(0);
		                if(da021Orig.getDa0211s() != null && da021Orig.getDa0211s().size() > 0){
		                	for (Da0211 da0211Orig : da021Orig.getDa0211s()) {
		                		Da0211 da0211Novo = new Da0211();

		                		dec = da0211Orig.getDa0211valor().multiply(fator).round(2);
		                		valorDa0211 = valorDa0211.sum(dec);

		                		if (index2 == da021Orig.getDa0211s().size() && (da021Novo.getDa021valor().subtract(valorDa0211)).compareTo(0d) != 0) {
		                			dec = dec.sum(da021Novo.getDa021valor().subtract(valorDa0211));
		                		}
		                		
		                		da0211Novo.comporEntidade(da021Novo, da0211Orig.getAb40(), dec);
		                		index2++;
		                	}
		                }
		            }
				}
				
				// An installment with vouchers is created already settled: for its full value, on
				// its dtvcton, under lctoFin. One voucher settlement entry is composed per
				// voucher, for that voucher's full value.
				List<Ab39> listaVales = (List<Ab39>) mapNovasParcelas.getValueAt(o, "Vales");
				
				if (listaVales != null && listaVales.size() > 0) {
					if (lctoFin == null) {
						throw new ValidacaoException("Necessário informar o código de lançamento financeiro para baixa do vale.");
					}
					
					da02Novo.setDa02dtbaixa(da02Novo.getDa02dtvcton());
					da02Novo.setDa02dtpgto(da02Novo.getDa02dtvcton());
					da02Novo.setDa02valorq(da02Novo.getDa02valor());
					da02Novo.setDa02liquidoq(da02Novo.getDa02valor());
					da02Novo.setAb49(lctoFin);
					da02Novo.setDa02quita(proximaQuita);
					Integer quita = proximaQuita;
					proximaQuita++;
					
					for (Ab39 ab39 : listaVales) {
						Da025 baixaVale = new Da025();
						baixaVale.comporEntidade(da02Novo, ab39, ab39.getAb39valor());
					}
				}
				
				if (msgVales.toString().length() > 0) {
					da02Novo.setDa02obs(da02Novo.getDa02obs() == null ? msgVales.toString() : da02Novo.getDa02obs() + "\n" + msgVales.toString());
				}
				
				listaDa02Novos.add(da02Novo);
			}
			
			// Every installment is saved before commissions are touched, because commissions are
			// moved onto them and comporDc04 needs their ids.
			Set<Long> da02IdsNovosDocumentos = new HashSet<Long>();
			for (Da02 da02Novo : listaDa02Novos) {
				da02Bo.gravaDocumentoFinanceiro(da02Novo);
				da02IdsNovosDocumentos.add(da02Novo.getDa02id());
			}
			
			Dc04BO dc04Bo = ProcessoMultitec.factory.getDc04BO();
			
			// Pools the commissions of mode 3 and mode 4 representatives under the key
			// "representative id/rate", holding the 130 value columns and, for mode 4, a nested
			// item map.
			MultiKeyMap mapComisParc = new MultiKeyMap("rep, taxa, vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, vlr10, vlr11, vlr12, vlr13, vlr14, vlr15"+
					", vlr16, vlr17, vlr18, vlr19, vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, vlr30, vlr31, vlr32, vlr33"+
					", vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, vlr50, vlr51"+
					", vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69"+
					", vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87"+
					", vlr88, vlr89, vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, vlr100, vlr101, vlr102, vlr103, vlr104, vlr105"+
					", vlr106, vlr107, vlr108, vlr109, vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, vlr120, vlr121"+
					", vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129, item");
			for (Da02 documentoOriginal : listaDocumentos) {
				
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				int index;
				// Each document has five representative slots, checked in order from 0 to 4.
				for (index = 0; index < 5; index++) {
					
					if(isCancelado()){
						throw new ThreadCanceladaException();
					}
					
					Ab80 rep = null;

					switch (index) {
					case 0:
						rep = documentoOriginal.getAb80ByDa02rep0();
						break;
					case 1:
						rep = documentoOriginal.getAb80ByDa02rep1();
						break;
					case 2:
						rep = documentoOriginal.getAb80ByDa02rep2();
						break;
					case 3:
						rep = documentoOriginal.getAb80ByDa02rep3();
						break;
					case 4:
						rep = documentoOriginal.getAb80ByDa02rep4();
						break;
					}

					// Only commissions of representatives in modes 1 to 4 are handled; all others
					// stay on the original document.
					if (rep != null && rep.getAb80rscclcto().intValue() > 0 && rep.getAb80rscclcto().intValue() < 5) {
						List<Dc04> comissoes = dc04Dao.findByDocAndRep(documentoOriginal.getDa02id(),rep.getAb80id());

						// Modes 1 and 2 move the existing commissions to a single new installment,
						// which is the first one when argFiltroTaxa is 0 and the last one
						// otherwise. Their credit date is then recomputed from that installment.
						if (rep.getAb80rscclcto().intValue() == 1 || rep.getAb80rscclcto().intValue() == 2) {
							if (argFiltroTaxa == null) {
								throw new ValidacaoException("Necessário informar o parâmetro 'SCC-COMISPARCELA'");
							}

							Da02 da02Destino = (argFiltroTaxa.intValue() == 0 ? listaDa02Novos.get(0) : listaDa02Novos.get(listaDa02Novos.size() - 1));
							for (Dc04 comissao : comissoes) {
								
								if(isCancelado()){
									throw new ThreadCanceladaException();
								}
								
								comissao.setDa02(da02Destino);
								this.atualizarDataCredito(comissao);
								dc04Bo.gravaDocumento(comissao);
							}
						}

						// Mode 3 pools whole commission totals, while mode 4 pools them item by
						// item.
						if (rep.getAb80rscclcto().intValue() == 3) {
							for (Dc04 comissao : comissoes) {
								this.comporMapParc(mapComisParc, comissao);
							}
						}

						if (rep.getAb80rscclcto().intValue() == 4) {
							for (Dc04 comissao : comissoes) {
								this.comporMapParcItens(mapComisParc, comissao);
							}
						}

						// Kept originals lose their pooled values, which now live on the new
						// installments.
						if (!desconsiderarOutros && (rep.getAb80rscclcto().intValue() == 3 || rep.getAb80rscclcto().intValue() == 4)) {
							for (Dc04 comissao : comissoes) {
								this.zerarComissao(comissao);
							}
						}
					}
				}
			}
			
			// Originals are deleted or settled only after their commissions have been read and
			// redistributed.
			super.setMensagem(desconsiderarOutros ? "Excluindo documentos que foram reparcelados." : "Atualizando documentos que foram reparcelados.");
			for (Da02 documentoOriginal : listaDocumentos) {
				
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				
				if (desconsiderarOutros) {
					da02Bo.excluirDocumentoFinanceiro(documentoOriginal);
				} else {
					// A kept original is settled for its full value on dataBaixaOriginal under its
					// own settlement number. Its observation is replaced with the first new
					// document's number and the installment keys.
					documentoOriginal.setAb49(lctoFin);
					documentoOriginal.setDa02descr(obsOriginal);
					documentoOriginal.setAb15(tipoDocOriginal);
					documentoOriginal.setDa02dtpgto(dataBaixaOriginal);
					documentoOriginal.setDa02dtbaixa(dataBaixaOriginal);
					documentoOriginal.setDa02valorq(documentoOriginal.getDa02valor());
					documentoOriginal.setDa02liquidoq(documentoOriginal.getDa02valor());
					documentoOriginal.setDa02obs("Documento reparcelado nos documentos: " + listaDa02Novos.get(0).getDa02num() + " parcelas: " + mapNovasParcelas.keySet().toString());
					documentoOriginal.setDa02quita(proximaQuita);
					Integer quita = proximaQuita;
					proximaQuita++;
					
					da02Bo.gravaDocumentoFinanceiro(documentoOriginal);
				}
			}
			
			if (!desconsiderarOutros) {
				// The bearer and financial location of the kept originals are changed through
				// SCF0401BO, dated now.
				scf0401Bo.alterarPortadoresOperacoes(listaDocumentos, novoPortadorOriginal, novaLocFinancOriginal, new Date());
			}
			
			// Each pooled entry is split across every new installment, in proportion to that
			// installment's share of the new total.
			if (mapComisParc != null && mapComisParc.size() > 0) {
				TreeSet ts1 = new TreeSet();
				ts1.addAll(mapComisParc.keySet());
				for (Object o : ts1) {
					
					if(isCancelado()){
						throw new ThreadCanceladaException();
					}
					
					for (Da02 da02Novo : listaDa02Novos) {
						this.comporDc04(da02Novo, novoValorTotal, mapComisParc, o.toString());
					}
				}
				
			}
			

			RootDAO.commit(transaction);

			return da02IdsNovosDocumentos;

		}
		catch(Exception e){
			// Undoes every write of this run, including saved installments and moved commissions,
			// then rethrows.
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	
	}
	
	/**
	 * Adds a commission's 130 value columns to the pooled entry for its representative and rate.
	 * Two commissions of one representative at the same rate with vlr0 of 10.00 and 4.00 pool to
	 * 14.00, and rep and taxa are rewritten with the same values on each call.
	 */
	private void comporMapParc(MultiKeyMap mapComisParc, Dc04 comissao) {
		String key = comissao.getAb80().getAb80id() + "/" + comissao.getDc04txcomis();
		mapComisParc.put(key, "rep", comissao.getAb80());
		mapComisParc.put(key, "taxa", comissao.getDc04txcomis());

		for (int i = 0; i < 130; i++) {
			mapComisParc.put(key, "vlr" + i,mapComisParc.getValorDecimal(key, "vlr" + i).sum(comissao.getValor(Integer.valueOf(i))));
		}
	}
	
	/**
	 * Clears the base, the value and the 130 value columns of a commission and of its items, and
	 * saves it.
	 */
	private void zerarComissao(Dc04 comissao) throws Exception {
		comissao.setDc04bccomis(new Decimal(0));
		comissao.setDc04vlrcomis(new Decimal(0));
		for (int j = 0; j < 130; j++) {
			comissao.setValor(j, new Decimal(0));
		}
		if (comissao.getDc041s() != null) {
			for (Dc041 dc041 : comissao.getDc041s()) {
				for (int j = 0; j < 130; j++) {
					dc041.setValor(j, new Decimal(0));
				}
			}
		}
		ProcessoMultitec.factory.getDc04BO().gravaDocumento(comissao);
	}
	
	/**
	 * Pools a commission's items under its representative/rate entry, merging items by sequence
	 * number across commissions. Item 1 of two commissions sums into one item, whose item, descr
	 * and umv come from the last commission seen.
	 */
	private void comporMapParcItens(MultiKeyMap mapComisParc, Dc04 comissao) {
		String key = comissao.getAb80().getAb80id() + "/" + comissao.getDc04txcomis();
		MultiKeyMap mapItens = (MultiKeyMap) mapComisParc.getValueAt(key, "item");

		if (mapItens == null) {
			mapItens = new MultiKeyMap("item, descr, umv, vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, vlr10, vlr11, vlr12, vlr13, vlr14, vlr15"+
					", vlr16, vlr17, vlr18, vlr19, vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, vlr30, vlr31, vlr32, vlr33"+
					", vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, vlr50, vlr51"+
					", vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69"+
					", vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87"+
					", vlr88, vlr89, vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, vlr100, vlr101, vlr102, vlr103, vlr104, vlr105"+
					", vlr106, vlr107, vlr108, vlr109, vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, vlr120, vlr121"+
					", vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
		}

		mapComisParc.put(key, "rep", comissao.getAb80());
		mapComisParc.put(key, "taxa", comissao.getDc04txcomis());

		for (Dc041 dc041 : comissao.getDc041s()) {
			mapItens.put(dc041.getDc041seq(), "item", dc041.getAb50());
			mapItens.put(dc041.getDc041seq(), "descr", dc041.getDc041descr());
			mapItens.put(dc041.getDc041seq(), "umv", dc041.getDc041umv());

			for (int i = 0; i < 130; i++) {
				mapItens.put(dc041.getDc041seq(), "vlr" + i,mapItens.getValorDecimal(dc041.getDc041seq(), "vlr" + i).sum(dc041.getValor(Integer.valueOf(i))));
			}
		}

		// Stored back so that a newly created item map is kept for later calls.
		mapComisParc.put(key, "item", mapItens);
	}
	
	/**
	 * Builds and saves one commission on a new installment from a pooled entry, scaling each
	 * column by the installment's value over vlrOrig. Installments of 60.00 and 40.00 on a total
	 * of 100.00 get 60% and 40% of each column, each rounded to two places separately.
	 */
	private void comporDc04(Da02 novoDocumento, Decimal vlrOrig, MultiKeyMap mapComisParc, String vlrChave)
			throws ThreadCanceladaException, Exception {
		Ab80 rep = (Ab80) mapComisParc.getValueAt(vlrChave, "rep");
		Dc04 comissao = new Dc04();
		// The sequence is the next one for this representative on the new document, which must
		// already be saved so that it has an id.
		comissao.setDc04seq(dc04Dao.findProxSequencia(rep.getAb80id(),novoDocumento.getDa02id()));
		comissao.setAb80(rep);
		comissao.setDa02(novoDocumento);
		this.atualizarDataCredito(comissao);
		comissao.setDc04bccomis(new Decimal(0));
		comissao.setDc04txcomis(mapComisParc.getValorDecimal(vlrChave, "taxa"));
		comissao.setDc04vlrcomis(new Decimal(0));

		for (int i = 0; i < 130; i++) {
			comissao.setValor(i, new Decimal(0));
		}

		// Stamps the central company, a "ddMMyyyy;user" change mark and the logged user's default
		// level.
		comissao.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(comissao.getNomeEmpCentralizadora()));
		comissao.setDc04du(new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";" + getVariaveisDoSistema().getUsuarioLogado().getAa30user());
		comissao.setDc04nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

		Decimal fator = novoDocumento.getDa02valor().divide(vlrOrig, Scale.ROUND_34);
		int i = 0;
		MultiKeyMap mapItens = (MultiKeyMap) mapComisParc.getValueAt(vlrChave,"item");
		if (mapItens != null && mapItens.size() > 0) {
			for (Object o : mapItens.keySet()) {
				Dc041 item = new Dc041();
				// Items are renumbered from 0 in the item map's key order, and each commission
				// column becomes the sum of the rounded item values.
				item.setDc041seq(i++);
				item.setAb50((Ab50) mapItens.getValueAt(o, "item"));
				item.setDc041descr(mapItens.getValorString(o, "descr"));
				item.setDc041umv(mapItens.getValorString(o, "umv"));

				for (int j = 0; j < 130; j++) {
					Decimal vlrItem = mapItens.getValorDecimal(o,"vlr"+ j).multiply(fator);
					item.setValor(j, vlrItem.round(2));
					comissao.setValor(j, comissao.getValor(j).sum(item.getValor(Integer.valueOf(j))));
				}
				comissao.addToDc041s(item);
			}
		} else {
			// Without items, each pooled column is scaled and rounded directly onto the
			// commission.
			for (int j = 0; j < 130; j++) {
				Decimal vlrItem = mapComisParc.getValorDecimal(vlrChave, "vlr" + j).multiply(fator);
				comissao.setValor(j, vlrItem.round(2));
			}
		}

		try {
			ProcessoMultitec.factory.getDc04BO().gravaDocumento(comissao);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Sets the credit date from the document, based on its launch code's pgtocomis value: 0 clears
	 * it, 1 uses da02dtemis, 2 da02dtbaixa, 3 da02dtpgto, 4 da02dtvctor, and any other value
	 * da02dtvcton. The document must have a launch code.
	 */
	private void atualizarDataCredito(Dc04 comissao) {
		Da02 documentoFinanc = comissao.getDa02();
		Ab49 lancamento = documentoFinanc.getAb49();
		if (lancamento.getAb49pgtocomis().intValue() == 0) {
			comissao.setDc04dtcredito(null);
		} else if (lancamento.getAb49pgtocomis().intValue() == 1) {
			comissao.setDc04dtcredito(documentoFinanc.getDa02dtemis());
		} else if (lancamento.getAb49pgtocomis().intValue() == 2) {
			comissao.setDc04dtcredito(documentoFinanc.getDa02dtbaixa());
		} else if (lancamento.getAb49pgtocomis().intValue() == 3) {
			comissao.setDc04dtcredito(documentoFinanc.getDa02dtpgto());
		} else if (lancamento.getAb49pgtocomis().intValue() == 4) {
			comissao.setDc04dtcredito(documentoFinanc.getDa02dtvctor());
		} else {
			comissao.setDc04dtcredito(documentoFinanc.getDa02dtvcton());
		}
	}
}
