/*
 * Reverses the settlement of a financial document inside one transaction.
 * estornarDocumentoFinanceiro takes the document, or every document of its Da11 entry when there
 * is more than one. For each one it deletes the accounting links, reverses the Ab39 records and
 * adjusts the commission records. It then either merges the document's value into an open document
 * with the same key or resets it to unpaid under a new Ab49. Finally the Da11 entry is deleted and
 * the transaction committed, and any exception rolls all of it back.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.business.cgs.Ab39BO;
import sam.business.scc.Dc04BO;
import sam.business.sgc.Eb04BO;
import sam.business.sgc.Eb07BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scf.Da023DAO;
import sam.dao.scf.Da025DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab39;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc04;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da023;
import sam.vo.scf.Da025;
import sam.vo.scf.Da11;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb071;

public class SCF0102P1BO extends ProcessoMultitec {
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
    private Da023DAO da023Dao = RootDAO.factory.getDa023DAO();
    private Da025DAO da025Dao = RootDAO.factory.getDa025DAO();
    private Dc02DAO dc02Dao = RootDAO.factory.getDc02DAO();
    private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
    private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();

    public void estornarDocumentoFinanceiro(Da02 doc, Ab49 nlcto, String spvlipc, Ab19 operacao, Ab02 portador, String observacao) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction session = null;

        try {
            session = super.openTransaction();
            session.beginTransaction();

            if(doc == null) {
                throw new ValidacaoException("Necessário informar o documento financeiro para o estorno.");
            }
            Da11 lcto = doc.getDa11();
            // Starts with doc alone. When doc has an entry, all documents of that entry are used
            // instead, falling back to doc alone if the query finds at most one.
            List<Da02> docs = new ArrayList<Da02>(); 
            docs.add(doc);
            if(lcto != null) {
            	docs = da02Dao.findDocumentosByLcto(lcto.getDa11id());
            	if(docs.size() <= 1) {
            		docs = new ArrayList<Da02>();
            		docs.add(doc);
            	}
            }
            Da02BO da02Bo = null;
            Da02 docExistente = null;
            // lcto ends up as the Da11 of the last document processed, and that is the entry
            // deleted after the loop.
            for(Da02 da02 : docs) {
            	estornarContabilidade(da02);

            	estornarVales(da02);
            	
            	estornarComissao(da02);
            	
            	lcto = da02.getDa11();
            
            	da02Bo = ProcessoMultitec.factory.getDa02BO();
            		// The lookup key is the entity, Ab15, number, parcela, serie and 0. On a
            		// match, this document's value is added to the existing one, whose allocations
            		// are rescaled to the new total, and the reversed document is deleted.
            		// Example: existing 200 plus reversed 100 gives 300, a factor of 1.5.
            		docExistente = da02Dao.findByUniqueKey(da02.getAb80ByDa02ent().getAb80id(),
                    da02.getAb15().getAb15id(), da02.getDa02num(), da02.getDa02parcela(), da02.getDa02serie(), 0);
            		if(docExistente != null) {
            			Decimal valor = docExistente.getDa02valor().sum(da02.getDa02valor());
            			refazerCCAndNaturezas(docExistente,docExistente.getDa02valor(),valor);
            			docExistente.setDa02valor(valor);
            			da02Bo.gravaDocumentoFinanceiro(docExistente);
            			da02Bo.excluirDocumentoFinanceiro(da02);
            		} else {
            			// With no match, the document itself is reset and saved; docs tells the
            			// reset whether several documents shared the entry.
            			estornarDadosDocumento(nlcto, spvlipc, operacao, portador, observacao, docs, da02);	
            			da02Bo.gravaDocumentoFinanceiro(da02);
            		}
            }
           

            // Runs after every document has either had its Da11 link cleared or been deleted.
            if(lcto != null) {
                super.setMensagem("Excluindo lançamento financeiro.");

                ProcessoMultitec.factory.getDa11BO().excluirLancamento(lcto);
            }

            RootDAO.commit(session);
        } catch(Exception e) {
        	RootDAO.rollback(session);
            throw e;
        } finally {
        	RootDAO.closeSession(session);
        }
    }
    
    /**
     * Requires nlcto. Every settled amount is set to zero, the payment and write-off dates and the
     * Da40 and Da11 links are cleared, quita becomes 0, and descr and obs take spvlipc and
     * observacao. The rescale must come before liquidoq is zeroed because it reads that value.
     * Example: liquidoq 90 and valor 100 give a factor of about 1.111.
     */
    private void estornarDadosDocumento(Ab49 nlcto, String spvlipc, Ab19 operacao, Ab02 portador, String observacao, List<Da02> docs, Da02 doc) throws ThreadCanceladaException, Exception {
        super.setMensagem("Atualizando documento financeiro.");
    	if(nlcto == null) {
            throw new ValidacaoException("Necessário informar o novo código de lançamento financeiro para o documento.");
        }
		if(docs.size() > 1) {
			refazerCCAndNaturezas(doc,doc.getDa02liquidoq(),doc.getDa02valor());
		}
		doc.setDa02quita(0);
		doc.setAb49(nlcto);
		doc.setDa02descr(spvlipc);
		doc.setDa02valorq(new Decimal(0));
		doc.setDa02jurosq(new Decimal(0));
		doc.setDa02multaq(new Decimal(0));
		doc.setDa02encargosq(new Decimal(0));
		doc.setDa02descontoq(new Decimal(0));
		doc.setDa02liquidoq(new Decimal(0));
		doc.setDa02dtpgto(null);
		doc.setDa02dtbaixa(null);
		doc.setDa40(null);
		doc.setDa02obs(observacao);
		doc.setDa11(null);
		// Portador and operação changes are passed on with the current date.
		ProcessoMultitec.factory.getSCF0401BO().alterarPortadoresOperacoes(doc, portador, operacao, new Date());
    }
    
    /**
     * Multiplies each Da021 value by fator and rounds it to 2 places, then lets the last Da021
     * take up the rounding gap against valorNovo. The same is done inside each Da021 for its
     * Da0211 items, against that Da021's new value. Example: atual 300, novo 100 and three splits
     * of 100 each give 33.33 each, for a total of 99.99, so the last becomes 33.34.
     */
    private void refazerCCAndNaturezas(Da02 doc, Decimal valorAtual, Decimal valorNovo) {
    	Decimal fator = new Decimal(1);
	    if(valorAtual.compareTo(valorNovo) > 0) {
		    // When shrinking, the factor is novo/atual. Example: atual 200 and novo 100 give 0.5.
		    // Equal values keep the factor at 1.
		    fator = valorNovo.divide(valorAtual,Scale.ROUND_34);
		} else if (valorAtual.compareTo(valorNovo) < 0){
			 fator = valorNovo.divide(valorAtual,Scale.ROUND_34);
		}
		// cont and cont3 are 1-based positions used to spot the last element of each collection.
		int cont = 1;
		Decimal valorTrabalhado = new Decimal(0);
		Decimal valorTrabalhado2 = new Decimal(0);
	    for(Da021 ccNatureza : doc.getDa021s()) {
	    	valorTrabalhado = ccNatureza.getDa021valor().multiply(fator).round(2);
	    	valorTrabalhado2 = valorTrabalhado2.sum(valorTrabalhado);
	    	if(cont == doc.getDa021s().size()) {
	    		if(doc.getDa02valor().subtract(valorTrabalhado2).compareTo(0.00d) == 0) {
	    			ccNatureza.setDa021valor(valorTrabalhado);
	    		} else {
	    			ccNatureza.setDa021valor(valorTrabalhado.sum(valorNovo.subtract(valorTrabalhado2)));
	    		}
	    	} else {
	    		ccNatureza.setDa021valor(valorTrabalhado);	
	    	}
	    	// Items are balanced against their parent's already adjusted value, so each level adds
	    	// up to the level above.
	    	Decimal valorTrabalhado3 = new Decimal(0);
	    	int cont3 = 1;
	    	for(Da0211 itemCC : ccNatureza.getDa0211s()) {
	    		
	    		Decimal valorItem = itemCC.getDa0211valor().multiply(fator).round(2);
	    		valorTrabalhado3 = valorTrabalhado3.sum(valorItem);
	    		if(cont3 == ccNatureza.getDa0211s().size()) {
	    			if(ccNatureza.getDa021valor().subtract(valorTrabalhado3).compareTo(0.00d) == 0) {
	    				itemCC.setDa0211valor(valorItem);
	    			} else {
	    				itemCC.setDa0211valor(valorItem.sum(ccNatureza.getDa021valor().subtract(valorTrabalhado3)));
	    			}
	    		} else {
	    			itemCC.setDa0211valor(valorItem);
	    		}
	    		cont3++;
	    	}
	    	cont++;
	    }
    }
    
    /**
     * Handles each commission record (Dc04) of the document unless its Ab49 has pgtocomis 0.
     * Records with a calculation date get a compensating Dc03 dated the day after the
     * representative's last calculation. Representatives with rscclcto 5 have the record deleted,
     * and pgtocomis 2 or 3 clears its calculation and credit dates.
     */
    private void estornarComissao(Da02 doc) throws ThreadCanceladaException, Exception {
    	// Holds the last Dc03 number given to each representative during this call, so several
    	// records of one representative get consecutive numbers. The first comes from the DAO and
    	// later ones add 1, e.g. 17, 18, 19.
    	Map<Long, Integer> ultimosLctos = new HashMap<Long, Integer>();
    	List<Dc04> resultado = dc04Dao.findByDocumentoFinanceiro(doc.getDa02id());
		if(resultado != null && resultado.size() > 0) {
			super.setMensagem("Atualizando documentos de comissão.");
			Dc04BO dc04Bo = ProcessoMultitec.factory.getDc04BO();
			// NUMCPOVLRESTORNO is required once any record exists, and its value is stored as
			// dc03campo.
			Decimal r = ab01Dao.findOneDecimalByCcp("NUMCPOVLRESTORNO", "SCC");
			if(r == null) {
				throw new ValidacaoException("O parâmetro 'NUMCPOVLRESTORNO' do 'SCC' precisa ser informado nos parâmetros gerais.");
			}
			int spccampo = r.intValue();
			for(Dc04 dc04 : resultado) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				if(doc.getAb49().getAb49pgtocomis().intValue() == 0) continue;
				
				Ab80 representante = dc04.getAb80();
				Date prox = buscarProximaDataAposUltimoCalculoDoRep(representante.getAb80id());
				
				if(dc04.getDc04dtcalc() != null) {
					Integer ultimoLct = ultimosLctos.get(representante.getAb80id());
					if(ultimoLct == null) {
						ultimoLct = dc03Dao.findProxNumLcto(representante.getAb80id(), prox).intValue();
					} else {
						ultimoLct += 1;
					}
					ultimosLctos.put(representante.getAb80id(), ultimoLct);
					Dc03 dc03 = new Dc03();
					dc03.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(dc03.getNomeEmpCentralizadora()));
					dc03.setAb80(representante);
					dc03.setDc03data(prox);
					dc03.setDc03dtcalc(null);
					dc03.setDc03lct(ultimoLct);
					// The history says recebimento when da02rp is 0 and pagamento otherwise, then
					// gives number/parcela and the entity's aa80na.
					dc03.setDc03hist("Estorno de " + (doc.getDa02rp().intValue() == 0 ? "recebimento" : "pagamento") + " do documento "
					                  + doc.getDa02num() + "/" + doc.getDa02parcela() + " de "
					                  + doc.getAb80ByDa02ent().getAa80().getAa80na());
					dc03.setDc03sdi(1);
					dc03.setDc03valor(dc04.getDc04vlrcomis());
					dc03.setDc03campo(spccampo);
					dc03.setDc03origem(2);
					dc03.setDc03du(MetodosDiversos.getDataUsrUltimaAlteracao());
					dc03.setDc03nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					dc03Dao.saveOrUpdate(dc03);
					
				}
				if(representante.getAb80rscclcto().intValue() == 5) {
					dc04.setDc04dtcalc(null);
					dc04Bo.excluiDocumento(dc04);
				}
				//Com Ab49pgtocomis 2 ou 3, a comissão estornada sai das datas de cálculo e de crédito,
				//voltando para o fluxo de cálculo.
				if(doc.getAb49().getAb49pgtocomis().intValue() == 2 || doc.getAb49().getAb49pgtocomis().intValue() == 3) {
					dc04.setDc04dtcalc(null);
					dc04.setDc04dtcredito(null);
					dc04Dao.salvarEspecificoBODocumento(dc04);
				}
			}
		}
    }
    
    /**
     * Each Da025 that has an Ab39 is deleted, and its Ab39 is reversed with a history holding
     * today's date as dd/MM/yyyy plus the document number and parcela. Da025 rows without an Ab39
     * are not deleted, and the collection is then cleared.
     */
    private void estornarVales(Da02 da02) throws Exception {
        if(da02.getDa025s() != null && da02.getDa025s().size() > 0) {
            Ab39BO ab39Bo = ProcessoMultitec.factory.getAb39BO();
            Ab39 vale;
            for(Da025 da025 : da02.getDa025s()) {
                vale = da025.getAb39();
                if(vale == null) {
                    continue;
                }

                da025Dao.delete(da025);
                ab39Bo.estornarVale(vale, "Estorno em: " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + " do documento Núm:" + da02.getDa02num() + " Parcela: " + da02.getDa02parcela());
            }
        }
        da02.getDa025s().clear();
    }

    /**
     * For each Da023 link, whichever of Eb04 and Eb071 is present is removed through its BO before
     * the link row is deleted. The cancel flag is checked for each link, and a cancel throws so
     * that the caller's transaction rolls back.
     */
    private void estornarContabilidade(Da02 da02) throws ThreadCanceladaException, Exception {
        if(da02.getDa023s() != null && da02.getDa023s().size() > 0) {
            super.setMensagem("Excluindo os lançamentos contábeis.");
            Eb04BO eb04Bo = ProcessoMultitec.factory.getEb04BO();
            Eb07BO eb07Bo = ProcessoMultitec.factory.getEb07BO();

            for(Da023 da023 : da02.getDa023s()) {
            	if(super.isCancelado()) {
            		throw new ThreadCanceladaException();
            	}
            	
                Eb04 eb04 = da023.getEb04();
                if(eb04!= null) {
                	eb04Bo.excluirLancamento(eb04);
                }
                
                Eb071 eb071 = da023.getEb071();
                if(eb071 != null) {
                	eb07Bo.excluirLancamento(eb071);
                }
                da023Dao.delete(da023);
            }
        }
    }

    /**
     * Returns the day after the representative's last calculation, or tomorrow when none is
     * recorded. Calendar.add rolls the month, so a last calculation on the 31st gives the 1st.
     */
    private Date buscarProximaDataAposUltimoCalculoDoRep(Long ab80id) {
        Date ultimaData = dc02Dao.findDataUltimoCalculoByRepresentante(ab80id);

        Calendar c = new GregorianCalendar();
        c.setTime(ultimaData == null ? new Date() : ultimaData);

        c.add(Calendar.DATE, 1);

        return c.getTime();
    }
}
