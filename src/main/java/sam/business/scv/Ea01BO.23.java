package sam.business.scv;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea0114DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;

public class Ea01BO extends ProcessoMultitec {
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ea0114DAO ea0114Dao = RootDAO.factory.getEa0114DAO();
	private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private final Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();

	/**
	 * Obtem Itens de Pedidos para Recebimento/Faturamento.
	 * @param ids Ids dos Documentos
	 * @param ab18id Id do Parâmetro de cálculo
	 * @param ab31id Id a ser utilizado no lugar do Ab31 do Documento (quando informado)
	 * @param dataref Data repassada ao cálculo dos itens
	 * @param dataEntrada Data repassada ao cálculo dos itens
	 * @param dataEmissao Data repassada ao cálculo dos itens
	 * @param usarDadosItem Utiliza o status e o local do Item em vez dos do Parâmetro de cálculo
	 * @return Lista de Itens
	 * @throws Exception Erro não esperado.
	 * @throws ValidacaoException Lançada quando ouver campo(s) obrigatórios ausentes.
	 * @throws ThreadCanceladaException Lançado quando a carga foi cancelada pelo usuário.
	 */
	public List<Ea011> obterItensReceberFaturarPedidos(List<Long> ids, Long ab18id, Long ab31id, Date dataref, Date dataEntrada,
			Date dataEmissao, boolean usarDadosItem) throws Exception, ValidacaoException, ThreadCanceladaException {
		if (super.isCancelado()) throw new ThreadCanceladaException();
		super.setMensagem("Obtendo Itens dos Pedidos para Recebimento/Faturamento");
		
		
		List<Ea011> lis =  new ArrayList<Ea011>();
		Decimal campoQtdeFat = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (campoQtdeFat==null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
		Decimal campoQtdeSce = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (campoQtdeSce==null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		Decimal campoUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if (campoUnit==null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
		Ab18 ab18 = this.ab18Dao.get(ab18id, false);
		if (ab18==null) throw new ValidacaoException("Parâmetro de cálculo não encontrado.");
		Ab31 ab31 = this.ab31Dao.get(ab31id, false);
		
		int s=1;
		if (ids!=null && ids.size()>0) {
			//Para cada documento faz a recarga dos dados...
			for (Long id : ids){
				//TODO: Verificar se bloqueia o documento para utilizar.
				Ea01 d = this.ea01Dao.get(id, false);
				
				if (d==null) {
					continue; //TODO Tratar lock???
				}
				
				//Usa o Ab31 informado ou, na falta dele, o do Documento
				Ab31 ab31Doc = ab31 != null ? ab31 : d.getAb31();
				Ea012 ea012 = d.getDadosAdicionaisEa012();
				
				//carrega todos os itens
				if (d.getEa011s()!=null && d.getEa011s().size()>0) {
					//Ordena os itens por seq.
					TreeSet<Ea011> ordenado = new TreeSet<Ea011>(new Comparator<Ea011>() {
						public int compare(Ea011 o1, Ea011 o2) {
							return o1.getEa011seq().compareTo( o2.getEa011seq() );
						}} );
					ordenado.addAll(d.getEa011s());
					
					//Para Cada Item do Documento origem
					for (Ea011 p : ordenado) {
						//Guarda a Qtde do Item de Origem
						Decimal valorOriginal = p.getValor(campoQtdeSce.intValue());				
						Decimal valorFinal = this.obterSaldoDoItem(p.getEa011id(), Integer.valueOf(campoQtdeFat.intValue()));
						
						
						
						if (valorFinal.compareTo(0.0)>0){
	
							//Verifica se foi Cancelado o Processo.
							if (super.isCancelado()) throw new ThreadCanceladaException();					
							super.setMensagem("Obtendo Itens dos Pedidos para Recebimento/Faturamento - Item " + s);
							
							//Dados do Pedido de Venda, Item
							Ab50 ab50 = p.getAb50();

							if (usarDadosItem) {
								p.setAb54(ab50.getAb54());
								p.setAb19ByEa011local(ab50.getAb19ByAb50local());
							} else {
								if (ab18.getAb54ByAb18stat()!=null) p.setAb54(ab18.getAb54ByAb18stat());
								if (ab18.getAb19ByAb18local()!=null) p.setAb19ByEa011local(ab18.getAb19ByAb18local());
								if (ab18.getAb18lote()!=null) p.setEa011lote(ab18.getAb18lote());
								if (ab18.getAb18serie()!=null) p.setEa011serie(ab18.getAb18serie());
								if (ab18.getAb80ByAb18entfixa()!=null) p.setAb80(ab18.getAb80ByAb18entfixa());
							}
								
							if (ab18.getAb16ByAb18pccd()!=null) p.setAb16(ab18.getAb16ByAb18pccd());
							if (ab18.getAb17ByAb18pfcd()!=null) p.setAb17(ab18.getAb17ByAb18pfcd());
							
							//CSTICMS - Configura o CST ICMS do Item.
							Ab19 cstIcms = this.ab19Dao.findByUniqueKey(7, (ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb()!=null ? ab50.getAb50csta().toString()+ab18.getAb19ByAb18cstb().getAb19codigo():null));
							if (cstIcms==null) cstIcms = ab50.getAb19ByAb50csticms();
							if (cstIcms!=null) p.setAb19ByEa011csticms(cstIcms);
							
							//IPI/ICMSDEF - Configura CST IPI
							Ab19 cstIpi = ab18.getAb19ByAb18cstipi();
							if (cstIpi == null) cstIpi = (ab18.getAb18oper().equals(0) ? ab50.getAb19ByAb50cstipie():ab50.getAb19ByAb50cstipis());
							if (cstIpi!=null) p.setAb19ByEa011cstipi(cstIpi);
							
							//COD.QUALIFICADOR LEI - Configura Qualificador da Lei
							p.setEa011codenqlegal(ab18.getAb18codenqlegal()!=null ? ab18.getAb18codenqlegal() : ab50.getAb50codenqlegal()!=null ? ab50.getAb50codenqlegal() : (ab50.getAb10()!=null ? ab50.getAb10().getAb10codenqlegal():null));
								
							//PIS - Configura CST PIS
							Ab19 cstPis = ab18.getAb19ByAb18cstpis();
							if (cstPis == null) cstPis = (ab18.getAb18oper().equals(0) ? ab50.getAb19ByAb50cstpise():ab50.getAb19ByAb50cstpiss());
							if (cstPis!=null) p.setAb19ByEa011cstpis(cstPis);
									
							//COFINS - Configura CST COFINS
							Ab19 cstCofins = ab18.getAb19ByAb18cstcofins();
							if (cstCofins == null) cstCofins = (ab18.getAb18oper().equals(0) ? ab50.getAb19ByAb50cstcofinse():ab50.getAb19ByAb50cstcofinss());
							if (cstCofins!=null) p.setAb19ByEa011cstcofins(cstCofins);
							
							//COD BASE DE CALCULO DE CREDITO - Configura Codigo Base de Calculo de Credito
							Ab19 codBaseCalcCred = ab18.getAb19ByAb18codbccred();
							if (codBaseCalcCred == null) codBaseCalcCred = ab50.getAb19ByAb50codbccred();
							if (codBaseCalcCred!=null) p.setAb19ByEa011codbccred(codBaseCalcCred);
							
							//ORIGEM DO CREDITO - Configura Origem do Crédito.
							Integer origemCred = p.getEa011origemcred();
							if (origemCred.equals(0)){
								if (ab18.getAb18origemcred().equals(9)){
									origemCred = ab50.getAb50origemcred();
								} else {
									origemCred = ab18.getAb18origemcred();
								}
							}
							p.setEa011origemcred(origemCred);
							
							//CLASSIFICAÇÃO DA RECEITA - Configura Classificação da Receita.
							Integer clasReceita = p.getEa011clasreceita();
							if (clasReceita.equals(0)){
								if (ab18.getAb18clasreceita().equals(9)){
									clasReceita = ab50.getAb50clasreceita();
								} else {
									clasReceita = ab18.getAb18clasreceita();
								}
							}
							p.setEa011clasreceita(clasReceita);
							
							//Motivo Desoneração de ICMS
							p.setEa011motdeso(ab18.getAb18motdeso());
							
							//CSOSN - Configura o CSOSN do Item.
							Ab19 csosn = this.ab19Dao.findByUniqueKey(41, (ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb()!=null ? ab50.getAb50csta().toString()+ab18.getAb19ByAb18csosnb().getAb19codigo():null));
							if (csosn==null) csosn = ab50.getAb19ByAb50csosn();
							if (csosn!=null) p.setAb19ByEa011csosn(csosn);
							
							
							if (ab18.getAb13ByAb18cfop()!=null) p.setAb13(ab18.getAb13ByAb18cfop());
							
							//NATUREZA DA OPERACAO - Configura Natureza da Operacao.
							if (ab18.getAb19ByAb18natoper()!=null) p.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
							
							p.setEa011incentivo(ab50.getAb50incentivo());
							p.setEa011indiciss(ab50.getAb50indiciss());
							
							//Valor
							p.setValor(campoQtdeFat.intValue(), valorFinal);
							Decimal vu = p.getValor(campoUnit.intValue());
							p.setValor(campoUnit.intValue(), vu);
								
							this.calcularItens(p, 
							           		   ab18, 
											   d.getAb80ByEa01ent(), 
											   d.getAa70(), 
											   ab31Doc, 
											   d.getAb60(),//tabela de frete
											   d.getEa01id(),
											   dataref,
											   dataEntrada, 
											   dataEmissao, 
											   d.getAb80ByEa01rep0(), 
											   d.getAb80ByEa01rep1(),
											   d.getAb80ByEa01rep2(),
											   d.getAb80ByEa01rep3(), 
											   d.getAb80ByEa01rep4(),
											   d.getEa01txcomis0(),
											   d.getEa01txcomis1(),
											   d.getEa01txcomis2(),
											   d.getEa01txcomis3(),
											   d.getEa01txcomis4(),
											   d.getAb19ByEa01devmotivo(),
											   ea012.getAb80ByEa012despacho(),
											   ea012.getAb80ByEa012redespacho(),
											   ea012.getAa601ByEa012emunicipio(),
											   null,
											   "SRF0201");
							
							//Se todo saldo já foi utilizado então não carrega
							if (p.getValor(campoQtdeSce.intValue()).compareTo(0.0)>0) {
								
								//Prepara Detalhes, rateando valores quando necessário...
								if (p.getEa0114s()!=null && p.getEa0114s().size()>0) {
									super.setMensagem("Obtendo Detalhamento - Item " + s);
									
									Set<Ea0114> detlhes = new HashSet<Ea0114>();
									//Copia os Detalhes para o Item Clonado
									for (Ea0114 det : p.getEa0114s()) {
										Ea0114 clone = this.ea0114Dao.clonar(det.getEa0114id());
										
										clone.setEa0114id(null);
										clone.setEa0114versao(0);
										
										detlhes.add(clone);
									}
									
									
									//Rateia o Valor na quantidade Original
									if (valorOriginal.compareTo(valorFinal)!=0) {
										Decimal indice = valorFinal.divide(valorOriginal,Scale.ROUND_34);
										Decimal totaladicionado=new Decimal(0);//para fins de arredondamento
										int ps = 0;
										
																	
										for (Ea0114 clone : detlhes) {
											Decimal rateio = new Decimal(0);									
											//Arredonda a quantidade em 6 casas decimais
											
											//Controle de Arredondamento
											if ((ps+1) != p.getEa0114s().size()) {
												rateio = clone.getEa0114qt().multiply(indice).round(6);
											} else {
												rateio = valorFinal.subtract(totaladicionado);
											}
											
											totaladicionado = totaladicionado.sum(rateio);
											
											//Seta a quantidade ajustada arredondada
											clone.setEa0114qt(rateio);
											
											ps++;
										}
									}
									
									//Limpa e inclui os dados clonados
									p.getEa0114s().clear();
									p.getEa0114s().addAll(detlhes);
										
								}
								
								p.setEa011seq(s);
								lis.add(p);
								
								s++;
							}
						}
					} //fim for item
				}
			}
		}
		
		return lis; 
	}
}
