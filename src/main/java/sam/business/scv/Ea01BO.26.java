package sam.business.scv;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab161DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab401DAO;
import sam.dao.cgs.Ab507DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab805DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab161;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab22;
import cadastro.Ab221;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab401;
import cadastro.Ab50;
import cadastro.Ab507;
import cadastro.Ab54;
import cadastro.Ab56;
import cadastro.Ab561;
import cadastro.Ab80;
import cadastro.Ab805;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;

public class Ea01BO extends ProcessoMultitec {
	
	private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();;
	private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
	private final Ab805DAO ab805Dao = RootDAO.factory.getAb805DAO();
	private final Ab507DAO ab507Dao = RootDAO.factory.getAb507DAO();
	private final Ab401DAO ab401Dao = RootDAO.factory.getAb401DAO();
	private final Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
	private final Ab561DAO ab561Dao = RootDAO.factory.getAb561DAO();
	private final Ab161DAO ab161Dao = RootDAO.factory.getAb161DAO();
	
	public List<Ea011> obterItensImportados(List<Long> ea011idTemp, Long ab18id, Long ab56id, int agrupar, Integer ea01oper, boolean b2b) throws Exception, ValidacaoException, ThreadCanceladaException {		
		
		
		if(super.isCancelado()) throw new ThreadCanceladaException();		
		super.setMensagem("Obtendo Itens dos Documentos Importados");
					
		Decimal campoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if(campoqtdefat == null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");		
		Decimal campodocunit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if(campodocunit == null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

		String ccpname = null;
		String ccpsistema = null;
		if (ea01oper.equals(2)){
			ccpname = "CCUSTOCOMPRA";
			ccpsistema = "SCV";
		} else if (ea01oper.equals(3)){
			ccpname = "CCUSTOVENDA";
			ccpsistema = "SCV";
		} else if (ea01oper.equals(0)) {
			ccpname = "CCUSTOENTRADA";
			ccpsistema = "SRF";
		} else {
			ccpname = "CCUSTOSAIDA";
			ccpsistema = "SRF";
		}
		
		
		String cod = ab01Dao.findOneStringByCcp(ccpname, ccpsistema);
		if (cod == null) throw new ValidacaoException("Parâmetro " + ccpname + "-" + ccpsistema + " não encontrado.");
		Ab20 ab20ccpadrao = ab20Dao.findByUniqueKey(cod);
		
		Object[] aa70 = null;
		Ab18 ab18 = ab18Dao.get(ab18id, false);
		
		List<Ea011> ea011 = new ArrayList<Ea011>();
		boolean agrupou = false;
		int cont = 1;
		if(ea011idTemp != null && ea011idTemp.size() > 0){			
			for (Long ea011id : ea011idTemp) {
				Ea011 item = ea011Dao.get(ea011id, false);
				if (item == null)
					continue;
				Ea011 itemImportado = item;
				boolean existe = false;
				//Obtem o item existente
				if(agrupar > 0){
					
					if(ea011 != null && ea011.size() > 0){
						
						for (Ea011 eatemp : ea011) {
							//Regra de agrupamento – Mesmo Produto + Mesmo P.Unitário
							if( agrupar == 1 && item.getAb50().getAb50id().equals(eatemp.getAb50().getAb50id()) 
									&& item.getValor(campodocunit.intValue()).equals(eatemp.getValor(Integer.valueOf(campodocunit.intValue())))){
								existe = true;
								item = eatemp;
								break;
							//Regra de agrupamento – Mesmo Produto 
							}else if(agrupar == 2 && item.getAb50().getAb50id().equals(eatemp.getAb50().getAb50id())){
								existe = true;
								item = eatemp;
								break;
							}
						}
					}
					
					if(existe){
						Decimal qtdefattemp = itemImportado.getValor(campoqtdefat.intValue());
						Decimal qtdefatatual = item.getValor(campoqtdefat.intValue());						
						item.setValor(campoqtdefat.intValue(), qtdefattemp.sum(qtdefatatual));
						agrupou = true;
					}
				}
				
				if(super.isCancelado()) throw new ThreadCanceladaException();				
				super.setMensagem("Obtendo Itens dos Documentos Importados - Item " + cont);
							
				if (!existe) {
					item.setEa011seq(cont);
					ea011.add(item);
					cont++;
				}
			}
		}
		
		super.setMensagem("Refazendo Itens dos Documentos Importados");
		if(ea011 != null && ea011.size() > 0){
			for (Ea011 item : ea011) {
				
				if(super.isCancelado()) throw new ThreadCanceladaException();
								
				Ea01 doc = item.getEa01ByEa011doc();	
								
				Ea012 ea01ea012 = doc.getDadosAdicionaisEa012();			
				Ab80 ab80 = doc.getAb80ByEa01ent();							
				Ab50 ab50 = item.getAb50();
				
				
				// Obtendo informacoes do item efetivo a partir da configuracao de B2B
				if (b2b) {
					Ab56 configb2b = ab56Dao.findByUniqueKey(ab56id);
					
					if (configb2b == null) {
						throw new ValidacaoException("Não foi encontrada configuração de B2B para a entidade utilizada no documento.");
					}
					
					Ab561 itemB2b = ab561Dao.findByUniqueKey(configb2b != null ? configb2b.getAb56id() : null, ab50.getAb50codigo());
					
					if (itemB2b == null) {
						throw new ValidacaoException("Não foi encontrada configuração de B2B para o item " + ab50.getAb50codigo() + ".");
					}
					
					ab50 = itemB2b.getAb50();
					item.setAb50(ab50); //Transforma o item efetivo no item original							
				}
				
				// Distribuindo informacoes dos itens de acordo com a transacao
				if(ab18 != null){					
										
					if(ab18.getAb54ByAb18stat() != null) item.setAb54(ab18.getAb54ByAb18stat());
					if(ab18.getAb19ByAb18local() != null) item.setAb19ByEa011local(ab18.getAb19ByAb18local());
					item.setAb16(ab18.getAb16ByAb18pccd());
					item.setAb17(ab18.getAb17ByAb18pfcd());
										
					Ab19 ab19csticms = ab19Dao.findByUniqueKey(7, ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null ? ab50.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo() : null);
					if (ab19csticms == null) ab19csticms = ab50.getAb19ByAb50csticms();					
					item.setAb19ByEa011csticms(ab19csticms);
										
					Ab19 ab19ByAb18cstipi = ab18.getAb19ByAb18cstipi();						
					if(ab19ByAb18cstipi == null){
						if(ab18.getAb18oper().equals(0) || ab18.getAb18oper().equals(2)){
							ab19ByAb18cstipi = ab50.getAb19ByAb50cstipie();
						}else{
							ab19ByAb18cstipi = ab50.getAb19ByAb50cstipis();
						}
						
					}
					item.setAb19ByEa011cstipi(ab19ByAb18cstipi);
					
					
										
					item.setEa011codenqlegal(ab18.getAb18codenqlegal() != null ? ab18.getAb18codenqlegal() : ab50.getAb50codenqlegal() != null ?
					                         ab50.getAb50codenqlegal() : ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal() : null);
					
					Ab19 ab19ByAb18cstpis = ab18.getAb19ByAb18cstpis();					
					if(ab19ByAb18cstpis == null){
						if(ab18.getAb18oper().equals(0) || ab18.getAb18oper().equals(2)){
							ab19ByAb18cstpis = ab50.getAb19ByAb50cstpise();
						} else {
							ab19ByAb18cstpis = ab50.getAb19ByAb50cstpiss();
						}
					}					
					item.setAb19ByEa011cstpis(ab19ByAb18cstpis);
					
					Ab19 ab19ByAb18cstcofins = ab18.getAb19ByAb18cstcofins();					
					if(ab19ByAb18cstcofins == null){
						if(ab18.getAb18oper().equals(0) || ab18.getAb18oper().equals(2)){
							ab19ByAb18cstcofins = ab50.getAb19ByAb50cstcofinse();
						} else {
							ab19ByAb18cstcofins = ab50.getAb19ByAb50cstcofinss();
						}				
					}					
					item.setAb19ByEa011cstcofins(ab19ByAb18cstcofins);
					
					Ab19 ab19csosn = ab19Dao.findByUniqueKey(41, ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null ? ab50.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo() : null);					
					if(ab19csosn == null) ab19csosn = ab50.getAb19ByAb50csosn();
					item.setAb19ByEa011csosn(ab19csosn);
					item.setAb19ByEa011codbccred((ab18.getAb19ByAb18codbccred() != null ? ab18.getAb19ByAb18codbccred() : ab50.getAb19ByAb50codbccred() ));
					item.getEa011origemcred();
					item.setEa011origemcred(ab18.getAb18origemcred().equals(9)? ab50.getAb50origemcred() : ab18.getAb18origemcred() );
					item.getEa011clasreceita();
					item.setEa011clasreceita(ab18.getAb18clasreceita().equals(9)? ab50.getAb50clasreceita() : ab18.getAb18clasreceita() );
					item.setEa011motdeso(ab18.getAb18motdeso());
					item.setAb13(ab18.getAb13ByAb18cfop());
					item.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
					item.setEa011incentivo(ab50.getAb50incentivo());
					item.setEa011indiciss(ab50.getAb50indiciss());
					
				}
				
				// Distribuindo informacoes dos itens de acordo com a operacao
				if(ea01oper.compareTo(0) >= 0){										
									
					//Entrada ou Compra					
									
					if(ea01oper.equals(0) || ea01oper.equals(2)){
						if(item.getAb54() == null) item.setAb54(ab50.getAb54());
						if(item.getAb19ByEa011local() == null) item.setAb19ByEa011local(ab50.getAb19ByAb50local());
					    if ((doc.getEa01oper().equals(1)) || (doc.getEa01oper().equals(3))) item.setEa011umc(item.getEa011umv());


					}
					
					Ab20 ab20 = null;
					if(ea01oper.equals(0) || ea01oper.equals(2)){//Entrada ou Compra
						
						if(ab50 != null && ab50.getAb20ByAb50cce() != null ){						
							ab20 = ab50.getAb20ByAb50cce();
						}else{
							ab20 = ab20ccpadrao;
						}
					}else{ 
						if(ab50 != null && ab50.getAb20ByAb50ccs() != null ){						
							ab20 = ab50.getAb20ByAb50ccs();
						}else{
							ab20 = ab20ccpadrao;
						}    
					}
										
					item.setAb20(ab20);
					
					Ab40 ab40null = null;
					Ab40 ab40 = ab40null;
					
					if(ea01oper.equals(0) || ea01oper.equals(2)){//Entrada ou Compra
						ab40 = ab50.getAb40ByAb50nate();
					}else{   
						ab40 = ab50.getAb40ByAb50nats();
					}	
					
					if(ab18  != null){
						if(ab18.getAb40ByAb18natitem() != null){
							ab40 = ab18.getAb40ByAb18natitem();
						}
					}
					
					item.setAb40(ab40);					
					
				}
																				
				//Se houve agrupamento de itens, recalcula os itens.
				if(agrupar > 0 && (agrupou == true)){
									
					calcularItens(item, (ab18 != null ? ab18 : item.getEa01ByEa011doc().getAb18()),  ab80, doc.getAa70(), doc.getAb31(), doc.getAb60(), doc.getEa01id(), doc.getEa01dtemis(), doc.getEa01dtes(), ea01ea012.getEa012datacambio(),
							         doc.getAb80ByEa01rep0(), doc.getAb80ByEa01rep1(), doc.getAb80ByEa01rep2(), doc.getAb80ByEa01rep3(), doc.getAb80ByEa01rep4(), doc.getEa01txcomis0(), doc.getEa01txcomis1(),
							         doc.getEa01txcomis2(), doc.getEa01txcomis3(), doc.getEa01txcomis4(), doc.getAb19ByEa01devmotivo(), ea01ea012.getAb80ByEa012despacho(), ea01ea012.getAb80ByEa012redespacho(), ea01ea012.getAa601ByEa012emunicipio(),
							         				 null, "SCV3001P3");
									
				}
			}
		}
		
		return ea011;
	}
	
	public Set<Ea0114> obterRateioCCustoByContaContabil(Ea01 doc, Ea011 item, int indValor) throws Exception{
		
		if(doc == null) return null;
		if(item == null) return null;
		
		return obterRateioCCustoByContaContabil(doc.getAb80ByEa01ent(), doc.getEa01tipoent() != null ? doc.getEa01tipoent().equals(0) : true, 
												item.getAb16(), item.getAb50(), item.getAb40(), doc.getAb80ByEa01rep0(), doc.getAb80ByEa01rep1(), doc.getAb80ByEa01rep2(), 
												doc.getAb80ByEa01rep3(), doc.getAb80ByEa01rep4(), item.getValor(Integer.valueOf(indValor)),item.getAb54(), item.getAb19ByEa011local(), 
												item.getEa011lote(), item.getEa011serie(), item.getAb36(), item.getAb15(), item.getEa011num(), item.getAb80());
	}
	
	public Set<Ea0114> obterRateioCCustoByContaContabil(Ab80 ab80ent, boolean siste, Ab16 ab16, Ab50 ab50, Ab40 ab40, Ab80 ab80rep0,
					 Ab80 ab80rep1, Ab80 ab80rep2, Ab80 ab80rep3, Ab80 ab80rep4, Decimal eavalor,
					 Ab54 ab54, Ab19 ab19local, String ea011lote, String ea011serie, Ab36 ab36,
					 Ab15 ab15, Integer ea011num, Ab80 entea011) throws Exception {
		
		try {
		
			if(ab16 == null) return null;
			
			Ab161 ab161 = ab161Dao.findByIdPCCDANDSLF(ab16.getValorId());
			
			if (ab161 == null) return null;
			
			Ab21 debito = null;
			Ab21 credito = null;
			
			Ab21 rateio = null;
									
			if(ab161.getAb161deb().equals(0)){
				debito = ab161.getAb21ByAb161ctafixadeb();
			}else if(ab161.getAb161deb().equals(1)){
				Ab805 ab805 = ab805Dao.findByUniqueKey(ab80ent != null ? ab80ent.getAb80id() : null, (siste ? 0 : 1), ab161.getAb161debseq());
				if (ab805 != null) debito = ab805.getAb21();
			}else if(ab161.getAb161deb().equals(2)){
				Ab507 ab507 = ab507Dao.findByUniqueKey(ab50 != null ? ab50.getAb50id() : null, ab161.getAb161debseq());
				if (ab507 != null) debito = ab507.getAb21();
			}else if(ab161.getAb161deb().equals(3)){
				Ab401 ab401 = ab401Dao.findByUniqueKey(ab40 != null ? ab40.getAb40id() : null, ab161.getAb161debseq());
				if (ab401 != null) debito = ab401.getAb21();					
			}else if(ab161.getAb161deb().compareTo(4) >= 0 && ab161.getAb161deb().compareTo(8) <= 0){
                Ab80 ab80 = null;
                if(ab161.getAb161deb().equals(4)){
                    ab80 = ab80rep0;
                }else if(ab161.getAb161deb().equals(5)){
                    ab80 = ab80rep1;
                }else if(ab161.getAb161deb().equals(6)){
                	ab80 = ab80rep2;
                }else if(ab161.getAb161deb().equals(7)){
                    ab80 = ab80rep3;
                }else if(ab161.getAb161deb().equals(8)){
                    ab80 = ab80rep4;
                }
                Ab805 ab805 = ab805Dao.findByUniqueKey(ab80 != null ? ab80.getAb80id() : null, 3, ab161.getAb161debseq());
                if(ab805 != null) debito = ab805.getAb21();					
            }
			
			//Se existe uma conta de débito, e essa conta possui um centro de custo, este é utilizado como rateio.
			if (debito != null && debito.getAb21icc().equals(1)){
							
				rateio = debito;
							
			}else{
							
				if (ab161.getAb161cred().equals(0)){
					credito = ab161.getAb21ByAb161ctafixacred();
				}else if(ab161.getAb161cred().equals(1)){
					Ab805 ab805 = ab805Dao.findByUniqueKey(ab80ent != null ? ab80ent.getAb80id() : null, (siste ? 0 : 1), ab161.getAb161credseq());
					if (ab805 != null) credito = ab805.getAb21();
				}else if(ab161.getAb161cred().equals(2)){
					Ab507 ab507 = ab507Dao.findByUniqueKey(ab50 != null ? ab50.getAb50id() : null, ab161.getAb161credseq());
					if (ab507 != null) credito = ab507.getAb21();
				}else if(ab161.getAb161cred().equals(3)){
					Ab401 ab401 = ab401Dao.findByUniqueKey(ab40 != null ? ab40.getAb40id() : null, ab161.getAb161credseq());
					if (ab401 != null) credito = ab401.getAb21();
				}else if(ab161.getAb161cred().compareTo(4) >= 0 && ab161.getAb161cred().compareTo(8) <= 0){
					Ab80 ab80 = null;
					if(ab161.getAb161cred().equals(4)){
						ab80 = ab80rep0;
					}else if(ab161.getAb161cred().equals(5)){
						ab80 = ab80rep1;
					}else if(ab161.getAb161cred().equals(6)){
						ab80 = ab80rep2;
					}else if(ab161.getAb161cred().equals(7)){
						ab80 = ab80rep3;
					}else if(ab161.getAb161cred().equals(8)){
						ab80 = ab80rep4;
					}
					Ab805 ab805 = ab805Dao.findByUniqueKey(ab80 != null ? ab80.getAb80id() : null, 3, ab161.getAb161credseq());
					if(ab805 != null) credito = ab805.getAb21();
                }
							
				//Se existe uma conta de crédito, e essa conta possui um centro de custo, este é utilizado como rateio.
				if (credito != null && credito.getAb21icc().equals(1))
					rateio = credito;
			}
			
			if (rateio == null) return null;
							
			Ab22 rateioCC = rateio.getAb22();
			
			if(rateioCC == null) return null;
			
			Set<Ea0114> listEa0114 = new HashSet<Ea0114>();
			
			int cont = 0;
			Decimal v = eavalor;
			Decimal temp = new Decimal(0);
			for (Ab221 ab221 : rateioCC.getAb221s()) {
		
				Decimal percentual = ab221.getAb221txrateio().divide(new Decimal(100),Scale.ROUND_34);	
				Decimal valor = new Decimal(0);
				
				if(cont+1 != rateioCC.getAb221s().size()){
					valor = v.multiply(percentual);
					valor = valor.round(6);
				}
				else{
					valor = v.subtract(temp);
				}
				
				temp = temp.sum(valor);
						
				Ea0114 ea0114 = new Ea0114();
				ea0114.setEa0114seq(cont+1);
				ea0114.setAb20(ab221.getAb20());
				ea0114.setAb40(ab40);
				ea0114.setAb54(ab54);
				ea0114.setAb19(ab19local);
				ea0114.setEa0114lote(ea011lote);
				ea0114.setEa0114serie(ea011serie);
				ea0114.setEa0114qt(valor);					
				ea0114.setAb36(ab36);
				ea0114.setAb15(ab15);
				ea0114.setEa0114num(ea011num);
				ea0114.setAb80(entea011);					
				listEa0114.add(ea0114);
				
				cont++;									
			}
						
			return listEa0114;
			
		} catch (Exception e) {
			throw new Exception("Erro ao obter rateio dos centros de custo por conta contábil.",e);
		}
		
	}
	
}
