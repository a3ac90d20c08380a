package sam.business.scv;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import sam.business.cgs.Ab59BO;
import sam.business.cgs.Ab76BO;
import sam.business.sce.Bc02BO;
import sam.business.srf.Ea10BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.srf.Ea0114DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea1011DAO;
import sam.dao.srf.Ea101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

public class Ea01BO extends ProcessoMultitec {

    private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();			
    private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
    private final Ea0114DAO ea0114Dao = RootDAO.factory.getEa0114DAO();
    private final Ea101DAO ea101Dao = RootDAO.factory.getEa101DAO();
    private final Ea1011DAO ea1011Dao = RootDAO.factory.getEa1011DAO();		
    
    /**
     * Executa uma saida para um item.
     * 
     * @param item, item de saida.
     * @param qtde da composicao modo kit.
     * @param campoQtde, campo qtde movimentacao de saida.
     * @param campoUnit, campo unitario movimentacao de saida.
     * @param campoTotal, campo total movimentacao de saida.
     * @param qtdeFat, campo de quantidade faturada.
     * @param data, datas de movimentacao.
     * @param venda, documento de saida.
     * @param itemVenda, item do documento.
     * @param itemCalculo, valores ainda nao distribuidos entre os lotes/series.
     * @param loteSerie, lote/serie do item.
     * @param parametro, parametros de faturamento.    
     * @param lancamentos, lista de lancamentos.       
     * @throws Exception.    
     */	
    private void saidaItem(Ab50 item, Decimal qtde, 
                           Decimal campoQtde, Decimal campoUnit, Decimal campoTotal, Decimal qtdeFat,
                           Date[] data, Ea01 venda, Ea011 itemVenda, Ea011 itemCalculo, 
                           Ea0114 loteSerie, Ab18 parametro, 
                           List<Bc02> lancamentos) throws ThreadCanceladaException, 
    		                                                   Exception, 
    		                                                   ValidacaoException {
    	try {
	        Bc02 mov = new Bc02();
	        Ab50 itemPai = null;
	        if (item.getAb50ByAb50itemest() != null) {
                itemPai = item.getAb50ByAb50itemest();
	        } else {
	        	itemPai = item;
	        }
	        Ab59 cod = parametro.getAb59ByAb18codmovb();
	        String unidade = null;
	        if (itemVenda != null)
                unidade = itemVenda.getEa011umc();
	        else
	        	unidade = itemPai.getAb50umu();
	        		
	        // Preencher os dados basicos    
	        Ab15 tipStock = venda.getAb15ByEa01tipo();
	        Integer movementDocument = venda.getEa01num();
	        Ab80 entity = venda.getAb80ByEa01ent();   
	        
	        Ab20 centroCusto = null;
	        if (loteSerie != null)
	        	centroCusto = loteSerie.getAb20();	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb20() != null)
	        		centroCusto = itemVenda.getAb20();

	        Ab36 unit = null;
	        if (loteSerie != null)
	        	unit = loteSerie.getAb36();	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb36() != null)
	        		unit = itemVenda.getAb36();
	        
	        Ab54 status = null;
	        if (loteSerie != null)
	        	status = loteSerie.getAb54();	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb54() != null)
	        		status = itemVenda.getAb54();
	        
	        Ab19 local = null;
	        if (loteSerie != null) 
	        	local = loteSerie.getAb19();
	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb19ByEa011local() != null)
	        		local = itemVenda.getAb19ByEa011local();
	        
	        String lote = null;
	        if (loteSerie != null)
	        	lote = loteSerie.getEa0114lote();	        
	        else if (itemVenda != null)
	        	lote = itemVenda.getEa011lote();

            String serie = null;
	        if (loteSerie != null)
	        	serie = loteSerie.getEa0114serie();	        
	        else if (itemVenda != null)
	        	serie = itemVenda.getEa011serie();

            Date date9 = null;
	        if (loteSerie != null)
	        	date9 = loteSerie.getEa0114dtvalid();	        
	        else if (itemVenda != null)
	        	date9 = itemVenda.getEa011dtvalid();
	        	        	        
	        mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()),
	                           itemPai.getAb50mps().equals(0) ? data[0] : data[1],							  // Data Movimentacao
		                       itemPai, // Item
                               unidade, // Unidade de medida 
		                       cod, cod.getAb59mov(), cod.getAb59descr(),
		                       centroCusto, status, local, lote, serie, null, 
                               new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), 
                               new Decimal(0), new Decimal(0), new Decimal(0), null, 
		                       new Integer(0),
		                       tipStock, movementDocument, venda.getEa01ecfserie(), entity, // Entidade
		                       itemVenda != null ? itemVenda.getEa011dtfabric() : null, date9, 
		                       venda.getEa01dtemis(), // Data do Documento
		                       unit, new Decimal(0), null,  
		                       new Integer(0),
		                       null,
		                       MetodosDiversos.getDataUsrUltimaAlteracao(), // Data / Usuario ultima alteracao
		                       getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()); // Nivel
	        
	        // Se for lote ou série descontar apenas do lote/série.
	        if (loteSerie != null) {
	        	Decimal valorMov = itemCalculo.getValor(qtdeFat.intValue());
	        	Decimal ajuste = itemCalculo.getValor(campoUnit.intValue());
                Decimal valorItem = loteSerie.getEa0114qt( );
        		Decimal concatena = valorItem.divide(valorMov, Scale.ROUND_34);

	    		for (int col = 0; col < 130; col++) {
	    			if (col == qtdeFat.intValue())
	    				mov.setValor(col, valorItem );
	    			else if (col == campoUnit.intValue())
	    			    mov.setValor(col, ajuste);
	    			else {
	    				Decimal valor = new Decimal(0);
	    				// O ultimo lote/serie recebe o restante dos valores
	    				if (!loteSerie.getEa0114seq().equals(itemVenda.getEa0114s().size()))
	    					valor = itemVenda.getValor(col).multiply(concatena).round(6);
	    				else 
	    					valor = itemCalculo.getValor(col);
	    				mov.setValor(col, valor); // acumulados

	                    itemCalculo.setValor(col, itemCalculo.getValor(col).subtract(valor)); // acumulados

	    			}	
	    		}	        	
	        } else {
		        if (itemVenda != null) {
		    		for (int col = 0; col < 130; col++)
	    			    mov.setValor(col, itemVenda.getValor(col)); // acumulados
		        } else {
		        	// Movimento de Kit
 		            mov.setValor(campoQtde.intValue(), qtde); // Estoque	     
			        mov.setValor(qtdeFat.intValue(), qtde); // Quantidade faturada       	  			        
			        Decimal custoUnit = itemPai.getAb50pmatu();
			        mov.setValor(campoUnit.intValue(), custoUnit);			        
			        mov.setValor(campoTotal.intValue(), (qtde.multiply(custoUnit)));         	  			        
		        }
	        }	
	        
	        // Adicionar na lista de lancamentos para fins de ajuste no saldo.       	            
            lancamentos.add(mov);
    	} catch (Exception e) {
    		throw e;
    	}    	    	
    }

    /**
     * Executa uma saida no estoque dado um pedido.
     * 
     * @param venda, pedido de saida.
     * @param parametro, parametros de faturamento.
     * @param data, datas de movimentacao.
     * @param qtdeFat, campo de quantidade faturada.
     * @param tipoVenda, tipo de venda.
     * @exception Exception, Erro ao efetuar saida.            
     */
    private void efetuarSaida(Ea01 venda, Ab18 parametro, Date[] data, Decimal qtdeFat, Decimal tipoVenda) throws ThreadCanceladaException, 
    	                                                                   Exception, 
    	                                                                   ValidacaoException {

        try {
        	Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
            Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
            bc02BO.setControleThread(getControleThread());
            Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
            ab76BO.setControleThread(getControleThread());
            List<Bc02> lancamentos = new ArrayList<Bc02>();
            
            Ab59 cod = parametro.getAb59ByAb18codmovb();
            if (cod == null)
            	throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de saída.");
            ab59BO.validarCodigoMovimentacao(cod, new Integer(1));

	        Decimal campoQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
	        if (campoQtde == null)
	            throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");		        
	        
	        Decimal campoUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
	        if (campoUnit == null)
	            throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");		        

            Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (campoTotal == null)
                throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");		        
	        
	        if (venda.getEa011s() != null)
	        	if (venda.getEa011s().size() > 0) {
            		for (Ea011 itemVenda: venda.getEa011s()) {
    	            	if (super.isCancelado()) {
    	                    throw new ThreadCanceladaException();
    	            	}    
    	            	
    	            	if (itemVenda.getEa011ti().equals(0)) {
    	            		Ab50 item = itemVenda.getAb50();
    	            		
    	            		if (!item.getAb50movest().equals(0)) {
		            			if (itemVenda.getEa0114s() != null && itemVenda.getEa0114s().size() > 0) { // Item está associado a lote/séries
			            				Ea011 itemVendaAux = new Ea011();
			    	            		for (int col = 0; col < 130; col++)
			    		    			    itemVendaAux .setValor(col, itemVenda.getValor(col)); // acumulados
			    	            		
			            				TreeSet<Ea0114> lotes = new TreeSet<Ea0114>(new Comparator<Ea0114>() {
			            					public int compare( Ea0114 lote1, Ea0114 lote2 ) {

		    									Integer seq1 = lote1.getEa0114seq(  );
		    									Integer seq2 = lote2.getEa0114seq(  );

		    									return ( seq1.compareTo( seq2 ) );
		    									
		    								}
			            				});
			            				
			            				lotes.addAll(itemVenda.getEa0114s( )); 
	
			            				for (Ea0114 lote: lotes)
		    	            			    saidaItem(item, null, null, campoUnit, null, qtdeFat, data, venda, itemVenda, itemVendaAux, 
		    	    	    			              lote, parametro, lancamentos);		
			            		} else if (itemVenda.getEa011formula().equals(0) 
					                       || (itemVenda.getEa011formula().compareTo( 0 ) > 0 && tipoVenda != null 
							                   && tipoVenda.intValue() == 0)) {
			            				saidaItem(item, null, null, null, null, qtdeFat, data, venda, itemVenda, null, 
				            				      null, parametro, lancamentos);
				            	
				            	} else {
				            		// Item está associado a componentes
	
				            		Map<Long, Decimal> mapa = ab76BO.explodirComposicaoListaComponentes(itemVenda.getAb50().getAb50id(), 
			            			                                                                    itemVenda.getEa011formula(),
			            			                                                                    itemVenda.getValor(Integer.valueOf(qtdeFat.intValue())), 
						  	 	 			                                                        false, true); 
				            		if (mapa != null)
					            		if (mapa.size() > 0)
					        				for (Long itemId: mapa.keySet( )) { 				            			
					            				Decimal itemQtde = mapa.get(itemId);			            			 
												Ab50 itemComp = ab50Dao.get(itemId);
		            							if (!itemComp.getAb50movest().equals(0))
					        		            	saidaItem(itemComp, itemQtde, campoQtde, campoUnit, campoTotal, qtdeFat, data, 
					        	    				          venda, null, null, null,
					        	    				          parametro, lancamentos);
					        				}
			            		}
    	            		}
    	            	}
            		}
	        	}	
	        
	        // Gravar os lancamentos no estoque.
            if (lancamentos != null) {
            	if (lancamentos.size() > 0) {
            		boolean formaExecucao0 = false;
            		boolean formaExecucao1 = false;
            		for (Bc02 mov: lancamentos) {		            			
	              		int formaExecucao = bc02BO.gravarLancamentoEstoque(mov);
	              		if (formaExecucao == 0)
	              			formaExecucao0 = true;
	              		else if (formaExecucao == 1)
	              			formaExecucao1 = true;
            		}
            		ProcessoMultitec.factory.getAb01BO( ).atualizarDatasEstoque(data, formaExecucao0, formaExecucao1);
               	}	
            }
    	} catch (Exception e) {
    		throw e;
    	}
    }
    
    
    
	public String obterLoteSerieAutomatico(boolean isSerie, Integer param, String loteSerieBase, Integer tamLote, Integer tamSerie) throws Exception {
		
		Integer size = null;
	    String loteSerieBaseSub = null;
	    
	    if (loteSerieBase != null) {
		    
	    	if (param.equals(0)) {
		    if (loteSerieBase.length() < tamLote) 
		    	size = loteSerieBase.length();
		    else 
		    	size = tamLote;
		    } else 
		    	if (loteSerieBase.length( ) < tamSerie) 
		    		size = loteSerieBase.length();
		    	else 
		    		size = tamSerie;		
	    	
	    	loteSerieBaseSub = loteSerieBase.substring(0, size);
	    }	    
	    
	    Object[] maiorLoteSerieDocumento= ea011Dao.findUltimoLoteSerie(isSerie, param, loteSerieBaseSub, size);
	    if (maiorLoteSerieDocumento == null || maiorLoteSerieDocumento.length == 0) {
	    	maiorLoteSerieDocumento = new Object[2];
	    	maiorLoteSerieDocumento[0] = "";
	    	maiorLoteSerieDocumento[1] = "";
	    }
	    Object[] maiorLoteSerieMovimento = ea0114Dao.findUltimoLoteSerie(isSerie, param, loteSerieBaseSub, size);
	    if (maiorLoteSerieMovimento == null || maiorLoteSerieMovimento.length == 0) {
	    	maiorLoteSerieMovimento = new Object[2];
	    	maiorLoteSerieMovimento[0] = "";
	    	maiorLoteSerieMovimento[1] = "";	    	
	    }
	    Object[] maiorLoteSerie = bc02Dao.findUltimoLoteSerie(isSerie, param, loteSerieBaseSub, size);
	    if (maiorLoteSerie == null || maiorLoteSerie.length == 0) {
	    	maiorLoteSerie = new Object[2];
	    	maiorLoteSerie[0] = "";
	    	maiorLoteSerie[1] = "";	    	
	    }
	    
	    Object[] maior = null;
	    String loteSerieAutomatico = null;
	    if (maiorLoteSerieDocumento[0].toString().compareTo(maiorLoteSerieMovimento[0].toString()) > 0) 
	    	maior = maiorLoteSerieDocumento;
	    else 
	    	maior = maiorLoteSerieMovimento;
	    
	    if (maiorLoteSerie[0].toString().compareTo(maior[0].toString()) > 0) {
	    	maior = maiorLoteSerie;  
	    	loteSerieAutomatico = maior[1].toString();    	
	    } else {
	    	if (maior == maiorLoteSerieDocumento) 
	    		loteSerieAutomatico = maiorLoteSerieDocumento[1].toString();
	    	else 
	    		loteSerieAutomatico = maiorLoteSerieMovimento[1].toString();
	    }	    	
	    
	    String loteSerieAutomaticoProximo = MetodosDiversos.adicionaNumeroLoteSerie(loteSerieAutomatico);
	    
	    return loteSerieAutomaticoProximo;
	}

    public void ajustarLotePedidos(Ea01 notaFiscal, String tipoFaturamento, String parametros) throws ThreadCanceladaException, 
    	                                                                                                   Exception, 
    	                                                                                                   ValidacaoException {
    	Transaction trans = null;    	
	    try {
	    	if (!tipoFaturamento.equals("a")) return;
	    	
    		Ea10BO ea10BO = ProcessoMultitec.factory.getEa10BO();
    		ea10BO.setControleThread(getControleThread());

	    	Decimal qtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
            if (qtdeFat == null)
                throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");		        

        	Decimal ajustarLotePedido = ab01Dao.findOneDecimalByCcp("AJUSTARPEDLOTE", "SRF");
            if (ajustarLotePedido == null)
                throw new ValidacaoException("Parâmetro AJUSTARPEDLOTE - SRF não encontrado.");
            
            if (ajustarLotePedido.intValue() == 0)
            	return;
            
        	Decimal lote1 = ab01Dao.findOneDecimalByCcp("LOTETOTAL1", "SRF");
            if (lote1 == null)
                throw new ValidacaoException("Parâmetro LOTETOTAL1 - SRF não encontrado.");
            
        	Decimal lote2 = ab01Dao.findOneDecimalByCcp("LOTETOTAL2", "SRF");
            if (lote2 == null)
                throw new ValidacaoException("Parâmetro LOTETOTAL2 - SRF não encontrado.");	            

        	Decimal lote3 = ab01Dao.findOneDecimalByCcp("LOTETOTAL3", "SRF");
            if (lote3 == null)
                throw new ValidacaoException("Parâmetro LOTETOTAL3 - SRF não encontrado.");
            
	    	trans = super.openTransaction();
	    	trans.beginTransaction( );
	    	
	    	List<Ea101> ea101s = ea101Dao.findLotesByPedido(notaFiscal.getEa01id());
	    	if (ea101s != null) 
	    		if (ea101s.size() > 0)
	    			for (Ea101 ea101: ea101s) {
			    		if (super.isCancelado( )) {
		                    throw new ThreadCanceladaException( );
			    		}			    		
			    		
			    		super.setMensagem("Ajustando Lote de Pedidos");
			    		if (ea101.getEa1011s( ) != null)
			    			ea101.getEa1011s().clear( );
			    		
		    			for (Ea011 ea011: notaFiscal.getEa011s()) {
		        			Ea1011 ea1011 = ea1011Dao.findByUniqueKey(ea101.getEa101id(), ea011.getEa011id());
		        			if (ea1011 == null)
		        				ea1011 = new Ea1011( );
		        			ea1011.setEa011(ea011);
		        			
		        			Decimal qtdeItem = obterSaldoDoItem(ea011.getEa011id(), Integer.valueOf(qtdeFat.intValue( )));
		        			ea1011.setEa1011qt(qtdeItem);
		        			
		        			ea101.addToEa1011s(ea1011);        			
		        		}
		    			
		    			ea101Dao.saveOrUpdate(ea101);
		    			ea10BO.refazerValoresLote(ea101.getEa10(), qtdeFat.intValue(), lote1.intValue( ), 
		    					                  lote2.intValue( ), lote3.intValue( ), parametros);		    			
	    			}
	    			
	            RootDAO.commit(trans ); 
	    } catch (Exception ex) {
	    	RootDAO.rollback( trans );
	        throw ex;
	    } finally {
	        RootDAO.closeSession( trans );
	    }    	    	
    }
    
}
