package sam.business.scv;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;
import sam.business.cgs.Ab59BO;
import sam.business.cgs.Ab76BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec{
	private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	
	private void efetuarTransferencia(Ea01 ea01, Ab18 parametro, Date[] parDatas, Decimal qtBaixada, Decimal vlBaixado)
																		throws ThreadCanceladaException, Exception, ValidacaoException{
		try {
			Ab59BO bo59 = (Ab59BO) ProcessoMultitec.factory.getAb59BO();
			Bc02BO boBc02 = (Bc02BO) ProcessoMultitec.factory.getBc02BO();
			boBc02.setControleThread(this.getControleThread());
			
			Ab76BO boCompo = (Ab76BO) ProcessoMultitec.factory.getAb76BO();
			boCompo.setControleThread(this.getControleThread());
		
			MultiMap mmItensLctoEstoque = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, " +
					"bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, "+
					"bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, "+
					"bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, "+
					"bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
		
			Ab59 ab59Baixa = parametro.getAb59ByAb18codmovs();
			if (ab59Baixa == null)
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de saída para transferência/reserva.");
			
			bo59.validarCodigoMovimentacao(ab59Baixa, Integer.valueOf(1));
			
			Ab59 ab59Lanc = parametro.getAb59ByAb18codmove();
			if (ab59Lanc == null)
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de entrada para transferência/reserva.");
			
			bo59.validarCodigoMovimentacao(ab59Lanc, Integer.valueOf(0));
			
			if (parametro.getAb54ByAb18state() == null)
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o status para transferência/reserva.");
			
			if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0){
				TreeSet<Ea011> lista011 = new TreeSet<Ea011>(new Comparator<Ea011>() {
					public int compare(Ea011 o1, Ea011 o2) {
						return o1.getEa011seq().compareTo(o2.getEa011seq());
					}
				});
			
				lista011.addAll(ea01.getEa011s());
			
				for (Ea011 ea011 : lista011){
					if (super.isCancelado()) throw new ThreadCanceladaException();
					if (!ea011.getEa011ti().equals(0)) continue;
				
					Ab50 ab50Orig = ea011.getAb50();
					if (ab50Orig.getAb50movest().equals(0)) continue;
				
					if (ea011.getEa0114s() != null && ea011.getEa0114s().size() > 0){
						TreeSet<Ea0114> lista0114 = new TreeSet<Ea0114>(new Comparator<Ea0114>() {
							public int compare(Ea0114 o1, Ea0114 o2) {
								return o1.getEa0114seq().compareTo(o2.getEa0114seq());
							}
						});
					
						lista0114.addAll(ea011.getEa0114s());
					
						for (Ea0114 ea0114 : lista0114){
							transferirItem(ab50Orig, ea0114.getEa0114qt(), parDatas, ea01, ea011, ea0114, parametro, mmItensLctoEstoque);
						}
					}
					else if (ea011.getEa011formula().equals(0) || (ea011.getEa011formula().compareTo(0) > 0 && vlBaixado != null && vlBaixado.intValue() == 0)){
						// Sem fórmula de composição: transfere o próprio item
						Decimal qt = ea011.getValor(qtBaixada.intValue());
							
						transferirItem(ab50Orig, qt, parDatas, ea01, ea011, null, parametro, mmItensLctoEstoque);
					}
					else{
						// Com fórmula: transfere cada componente da composição
						Map<Long, Decimal> lstAb76 = boCompo.explodirComposicaoListaComponentes(ea011.getAb50().getAb50id(), 
																								ea011.getEa011formula(), 
																								ea011.getValor(Integer.valueOf(qtBaixada.intValue())), false, true);
						if (lstAb76 != null && lstAb76.size() > 0){
							for (Long idAb50 : lstAb76.keySet()){
								Decimal qtComponente = lstAb76.get(idAb50);
								
								Ab50 ab50Comp = ab50Dao.get(idAb50);
								
								transferirItem(ab50Comp, qtComponente, parDatas, ea01, null, null, parametro, mmItensLctoEstoque);
							}
						}
					}
				}
			}
			
			boolean baixaSCE = ea01.getEa01oper().equals(3) && ea01.getEa01sce().equals(1);
			boolean invalidarItense = ea01.getEa01oper().equals(0) && ea01.getEa01tipooper().equals(6);
		
			boBc02.geraLctoTransfEstoque(mmItensLctoEstoque, parDatas, baixaSCE, invalidarItense, false);			
		}catch (Exception e) {
			throw e;
		}
    }
    private void baixarItem(Ab50 ab50Orig, Decimal qt, Date[] parDatas, Ea01 ea01, Ea011 ea011, Ea0114 ea0114, Ab18 parametro, MultiMap mmItensLctoEstoque)
    																		throws ThreadCanceladaException, Exception, ValidacaoException{
    	try {
    		int linha = mmItensLctoEstoque.size();
    		
    		super.setMensagem("Baixando item " + ab50Orig.getAb50codigo());
    		mmItensLctoEstoque.addRow();
    		mmItensLctoEstoque.setValueAt((ab50Orig.getAb50mps().equals(Integer.valueOf(0)) ? parDatas[0] : parDatas[1]), linha, "dataLancamento");
    		mmItensLctoEstoque.setValueAt(ab50Orig, linha, "bc02Item");
    		mmItensLctoEstoque.setValueAt(ea01.getEa01dtemis(), linha, "dataEmissao");
    		mmItensLctoEstoque.setValueAt(ea01.getEa01ecfserie(), linha, "bc02ecfserie");
    		
    		Long ab20id = (ea0114 == null ? (ea011 != null ? (ea011.getAb20() != null ? ea011.getAb20().getAb20id() : null) : null) : 
    										(ea0114.getAb20() != null ? ea0114.getAb20().getAb20id() : null));
    		Long ab36id = (ea0114 == null ? (ea011 != null ? (ea011.getAb36() != null ? ea011.getAb36().getAb36id() : null) : null) : 
    										(ea0114.getAb36() != null ? ea0114.getAb36().getAb36id() : null));
    		
    		mmItensLctoEstoque.setValueAt(ab20id, linha, "bc02cc");
    		mmItensLctoEstoque.setValueAt(null, linha, "bc02tipoped");
    		mmItensLctoEstoque.setValueAt(0, linha, "bc02numped");
    		mmItensLctoEstoque.setValueAt(ab36id, linha, "bc02un");
    		mmItensLctoEstoque.setValueAt(parametro.getAb59ByAb18codmovb().getAb59id(), linha, "bc02CodMovSaida");
    		
    		Long ab54id = (ea0114 == null ? (ea011 != null ? (ea011.getAb54() != null ? ea011.getAb54().getAb54id() : null) : null) : 
    										(ea0114.getAb54() != null ? ea0114.getAb54().getAb54id() : null));
    		Long ab19id = (ea0114 == null ? (ea011 != null ? (ea011.getAb19ByEa011local() != null ? ea011.getAb19ByEa011local().getAb19id() : null) : null) : 
    										(ea0114.getAb19() != null ? ea0114.getAb19().getAb19id() : null));
    		
    		String lote = (ea0114 == null ? (ea011 != null ? ea011.getEa011lote() : null) : ea0114.getEa0114lote());
    		String serie = (ea0114 == null ? (ea011 != null ? ea011.getEa011serie() : null) : ea0114.getEa0114serie());
    		
			mmItensLctoEstoque.setValueAt(ab54id, linha, "bc02statSaida");
			mmItensLctoEstoque.setValueAt(ab19id, linha, "bc02LocalSaida");
			mmItensLctoEstoque.setValueAt(lote, linha, "bc02loteSaida");
			mmItensLctoEstoque.setValueAt(serie, linha, "bc02serieSaida");
			mmItensLctoEstoque.setValueAt(ea01.getAb15ByEa01tipo().getAb15id(), linha, "bc02tipoDocSaida");
			mmItensLctoEstoque.setValueAt(ea01.getEa01num(), linha, "bc02numDocSaida");
			mmItensLctoEstoque.setValueAt(ea01.getAb80ByEa01ent().getAb80id(), linha, "bc02entSaida");
			
			Long doc = (ea0114 == null ? (ea011 != null ? (ea011.getAb15() != null ? ea011.getAb15().getAb15id() : null) : null) : 
										(ea0114.getAb15() != null ? ea0114.getAb15().getAb15id() : null));
			Integer numdoc = (ea0114 == null ? (ea011 != null ? ea011.getEa011num() : 0) : ea0114.getEa0114num());
			Long ent = (ea0114 == null ? (ea011 != null ? (ea011.getAb80() != null ? ea011.getAb80().getAb80id() : null) : null) : 
										(ea0114.getAb80() != null ? ea0114.getAb80().getAb80id() : null));
			
			mmItensLctoEstoque.setValueAt(doc, linha, "bc02tipoDoc3");
			mmItensLctoEstoque.setValueAt(numdoc, linha, "bc02numDoc3");
			mmItensLctoEstoque.setValueAt(ent, linha, "bc02ent3");

		    if (ea01.getEa01tipooper().equals(6)){
		    	if (!parametro.getAb59ByAb18codmovb().getAb59saldodoc().equals(1)){
		    		throw new ValidacaoException("Operação de Retorno. O código de movimentação de saída deve estar\n" +
		    											"configurado como Requer saldo por Documento.");
		    	}
		    	else if (doc == null || numdoc.equals(0) || ent == null)
		    		throw new ValidacaoException("Operação de Retorno. Necessário informar no item o documento, número e entidade.");
			}
	
			mmItensLctoEstoque.setValueAt(qt, linha, "quantidade");
    	}catch (Exception e) {
			throw e;
		}
    }
}
