package sam.business.scv;
import java.sql.Time;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa601DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea017;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;

public class Ea01BO extends ProcessoMultitec{

	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private final Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
	private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private final Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
	private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private final Ab60DAO ab60Dao = RootDAO.factory.getAb60DAO();
	private final Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
	private final Aa601DAO aa601Dao = RootDAO.factory.getAa601DAO();
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
	private final Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
	private final Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	private final Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	
	public Ea01 gerarDocumento(boolean atualizar, MultiMap itens, Long idAb18, Ab15 documentType, Integer numLcto,
			String serie, Integer emissao, Date dtEmis, Date dtES, Integer tipoEnt, Long idEntidade,
			String insEst, Long idRep0, Long idRep1, Long idRep2, Long idRep3, Long idRep4, 
			Decimal txComis0, Decimal txComis1, Decimal txComis2, Decimal txComis3, Decimal txComis4,
			Long idCommissionTable, Long idPaymentTerms, Long idViaPagto, 
			Integer idSCE, String ecfSerie, Long idOperador, 
			String obs1, String obs2, String obs4, String chaveNFE, String protNFE,
			Integer tpCTe, String nome, String cpf, Long idTerceiro, 
			Integer despacho, Integer despFreteRed, Date dtDespacho, String nomeMotorista, String cpfMotorista, Integer iTipoFrete,
			String gia28, Long idCidadeEntrega, Long idCidadeSaida, String reContato) throws Exception, ValidacaoException, ThreadCanceladaException{
		
		Transaction transaction = null;
		try{
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Dados Gerais I - Ea01");
			
			if (atualizar){
				transaction = openTransaction();
				transaction.beginTransaction();
			}

			Decimal idCAMPODOCUNIT = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT","CAS");
			if (idCAMPODOCUNIT == null){
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			Decimal idCAMPODOCQTDE = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE","CAS");
			if (idCAMPODOCQTDE == null){
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}
			Decimal idCAMPOTOTALGERAL = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL","CAS");
			if (idCAMPOTOTALGERAL == null){
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			}
			Decimal idCAMPOIPI = ab01Dao.findOneDecimalByCcp("CAMPOIPI","CAS");
			if (idCAMPOIPI == null){
				throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
			}
			Decimal idCAMPOICMSST = ab01Dao.findOneDecimalByCcp("CAMPOICMSST","CAS");
			if (idCAMPOICMSST == null){
				throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
			}
			Decimal idCAMPOFRETE = ab01Dao.findOneDecimalByCcp("CAMPOFRETE","CAS");
			if (idCAMPOFRETE == null){
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			}
			Decimal idCAMPOFRETERED = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED","CAS");
			if (idCAMPOFRETERED == null){
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			}
			
			Ab18 ab18 = ab18Dao.get(idAb18, false);
			if (ab18 == null){
				throw new ValidacaoException("Parâmetro de Cálculo para gerar documento está inválido ou não informado.");
			}
			
			Ab80 entidade = ab80Dao.get(idEntidade, false);
			if (entidade == null){
				throw new ValidacaoException("Entidade para gerar documento está inválida ou não informada.");
			}
			Aa80 person = entidade.getAa80();
			
			Ab31 paymentTerms = ab31Dao.get(idPaymentTerms, false);
			if (paymentTerms == null){
				throw new ValidacaoException("Condição de pagamento para gerar documento está inválida ou não informada.");
			}

			Ab19 ab19sitdoc = ab18.getAb19ByAb18sitdoc();
			
			Ab15 ab15 = ab15Dao.get(idViaPagto, false);
			
			Ab80 entidadeTerceiro = ab80Dao.get(idTerceiro, false);
			
			Aa601 aa601CidadeEntrega = aa601Dao.get(idCidadeEntrega, false);
			Aa601 aa601CidadeSaida = aa601Dao.get(idCidadeSaida, false);
			
			Ea01 ea01 = new Ea01();
			ea01.setAb18(ab18);
			ea01.setEa01oper(ab18.getAb18oper());
			ea01.setEa01tipooper(ab18.getAb18tipooper());
			
			if (documentType == null){
				throw new ValidacaoException("Tipo de Documento informado no Parâmetro de Cálculo está inválido.");
			}
			ea01.setAb15ByEa01tipo(documentType);
			
			Integer idNumLcto;
			
			if (numLcto != null){
				idNumLcto = numLcto;
			}
			else{
			
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				} 
				super.setMensagem("Obtendo número para o documento...");
				
				if (atualizar){
					lock(documentType.getAb15id());
				}
				
				idNumLcto = ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(documentType.getAb15id(), ecfSerie);
			}
			ea01.setEa01num(idNumLcto);
			
			ea01.setEa01serie(serie == null ? documentType.getAb15serie() : serie);
			ea01.setEa01subserie(null);
			ea01.setEa01dtemis(dtEmis != null ? dtEmis : new Date());
			ea01.setEa01hremis(new Time(new Date().getTime()));
			ea01.setEa01emissao(emissao); 
			ea01.setEa01dtes(dtES);
			ea01.setEa01hres(null);
			ea01.setEa01cfop(ab18.getAb13ByAb18cfop() == null ? null : ab18.getAb13ByAb18cfop().getAb13codigo());
			ea01.setEa01natoper(ab18.getAb19ByAb18natoper() != null ? 
					(ab18.getAb19ByAb18natoper().getAb19descr().length() <= 50 ?
							ab18.getAb19ByAb18natoper().getAb19descr() : ab18.getAb19ByAb18natoper().getAb19descr().substring(0, 50)) : null); 
			ea01.setAb80ByEa01ent(entidade);
			ea01.setEa01tipoent(tipoEnt); 
			ea01.setEa01alc(person.getAa601() == null ? 0 : person.getAa601().getAa601alc());
			ea01.setEa01iest(insEst);
			ea01.setAb80ByEa01rep0(ab80Dao.get(idRep0, false));
			ea01.setAb80ByEa01rep1(ab80Dao.get(idRep1, false));
			ea01.setAb80ByEa01rep2(ab80Dao.get(idRep2, false));
			ea01.setAb80ByEa01rep3(ab80Dao.get(idRep3, false));
			ea01.setAb80ByEa01rep4(ab80Dao.get(idRep4, false));
			ea01.setEa01txcomis0(txComis0);
			ea01.setEa01txcomis1(txComis1);
			ea01.setEa01txcomis2(txComis2);
			ea01.setEa01txcomis3(txComis3);
			ea01.setEa01txcomis4(txComis4);
			Ab60 commissionTable = ab60Dao.get(idCommissionTable, false);
			ea01.setAb60(commissionTable);
			ea01.setAb31(paymentTerms);
			ea01.setAb15ByEa01viapgto(ab15);
			
			if (!ea01.getEa01oper().equals(0) && !ea01.getEa01oper().equals(1)){
				if ((ab15 != null && ab15.getAb15liquidez().equals(1)) || (ab18.getAb18aprov().equals(0))){
					ea01.setEa01aprovdata(new Date());
				}
				else{
					ea01.setEa01aprovdata(null);
				}
			}
			else{
				ea01.setEa01aprovdata(new Date());
			}
			ea01.setEa01dtdesbloq(new Date());
			ea01.setAb14(ab18.getAb14());
			ea01.setAb19ByEa01sitdoc(ab19sitdoc);
			ea01.setEa01atrelnum(0);
			ea01.setEa01idmemis(0);
			ea01.setEa01sce(idSCE);
			ea01.setEa01ecfserie(ecfSerie);
			ea01.setEa01ecfcaixa(0);
			ea01.setEa01codconsumo(0);
			ea01.setEa01marca(ab18.getAb18marca());
			ea01.setEa01numero(ab18.getAb18numero());
			ea01.setEa01especie(ab18.getAb18especie());
			ea01.setEa01obs1(obs1);
			ea01.setEa01obs2(obs2);
			ea01.setEa01obs4(obs4);
			ea01.setEa01imprdtes(ab18.getAb18imprdtes());
			ea01.setEa01emisdoc(ab18.getAb18emisdoc());
			ea01.setEa01emisfat(ab18.getAb18emisfat());
			ea01.setEa01emisoe(ab18.getAb18emisoe());
			ea01.setEa01emisrot(ab18.getAb18emisrot());
			ea01.setEa01fci(ab18.getAb18fci());
			ea01.setEa01ls(ab18.getAb18ls());
			ea01.setEa01slf(ab18.getAb18slf());
			ea01.setEa01scf(ab18.getAb18scf());
			ea01.setEa01scc(ab18.getAb18scc());
			ea01.setEa01sgc(ab18.getAb18sgc());
			ea01.setEa01si(ab18.getAb18si());
			ea01.setEa01pedatend(0);
			ea01.setEa01nfp(ab18.getAb18nfp());
			ea01.setEa01sgtir(ab18.getAb18sgtir());
			ea01.setEa01validnfe(0);
			ea01.setEa01chavenfe(chaveNFE);
			ea01.setEa01protnfe(protNFE);
			ea01.setEa01totalret(new Decimal(0));
			ea01.setAb45(ab18.getAb45());
			ea01.setEa01tpcte(tpCTe);
			ea01.setEa01cancpedido(0);
			
			List<String> colunas = itens.getColunas();
			Set<Ab13> ab13s = new HashSet<>();
			if (itens != null && itens.size() > 0){
				for (int i=0;i<itens.size();i++){
					
					Long ea011item = (Long)itens.getValueAt(i, "ea011item");
					
					Ab50 item3 = ab50Dao.get(ea011item, false);
					if (item3 == null){
						throw new ValidacaoException("Há item informado que está inválido.");
					}
					
					if (super.isCancelado()){
						throw new ThreadCanceladaException();
					} 
					super.setMensagem("Gerando Documento - Item "+(i+1)+" - Ea011");

					Ea011 ea011 = new Ea011();
					ea011.setEa011seq(i+1);
					ea011.setAb50(item3);
					ea011.setEa011descr(itens.getValorString(i, "ea011descr"));
					ea011.setEa011complem(item3.getAa50().getAa50complem());
					ea011.setEa011espec(itens.getValorString(i, "ea011espec"));
					ea011.setEa011umf(item3.getAb50umf());
					ea011.setEa011umv(item3.getAb50umv());
					ea011.setEa011umc(itens.getValorString(i, "ea011umc"));
					ea011.setEa011umu(item3.getAb50umu());
					ea011.setEa011umt(item3.getAb50umt());
					ea011.setAb54(!ab18.getAb18oper().equals(Integer.valueOf(0)) && 
							!ab18.getAb18oper().equals(Integer.valueOf(2)) ? ab18.getAb54ByAb18stat() : item3.getAb54());
					ea011.setAb19ByEa011local(!ab18.getAb18oper().equals(Integer.valueOf(0)) && 
							!ab18.getAb18oper().equals(Integer.valueOf(2)) ? ab18.getAb19ByAb18local() : item3.getAb19ByAb50local());
					ea011.setEa011lote(ab18.getAb18lote());
					ea011.setEa011serie(ab18.getAb18serie());
					ea011.setEa011ti(0);
					ea011.setEa011num(0);
					ea011.setEa011dtentrega(itens.getValorDate(i, "ea011dtentrega"));
					ea011.setEa011dtfabric(itens.getValorDate(i, "ea011dtfabric"));
					ea011.setEa011dtvalid(itens.getValorDate(i, "ea011dtvalid"));
					ea011.setEa011ci(ab18.getAb18ci());
					ea011.setAb10(item3.getAb10());
					ea011.setEa011codenqlegal(ab18.getAb18codenqlegal() != null ? ab18.getAb18codenqlegal() :
						(item3.getAb50codenqlegal() != null ? item3.getAb50codenqlegal() : 
							(item3.getAb10() != null ? item3.getAb10().getAb10codenqlegal() : null)));
					ea011.setAb55(item3.getAb55());
					
					Ab19 ab19ByEa011csticms = null;
					if (colunas.contains("ea011csticms".toUpperCase())){
						ab19ByEa011csticms = ab19Dao.get(itens.getValorLong(i, "ea011csticms"), false);
					}
					else{
						ab19ByEa011csticms = ab19Dao.findByUniqueKey(7, 
								(item3.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null) ? item3.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo() : null);
						if (ab19ByEa011csticms == null){
							ab19ByEa011csticms = item3.getAb19ByAb50csticms();
						}
					}					
					ea011.setAb19ByEa011csticms(ab19ByEa011csticms);
					
					Ab19 ab19ByEa011cstipi = ab18.getAb19ByAb18cstipi();
					if (ab19ByEa011cstipi == null){
						ab19ByEa011cstipi = !ea01.getEa01oper().equals(Integer.valueOf(0)) && !ea01.getEa01oper().equals(Integer.valueOf(2)) ? 
								item3.getAb19ByAb50cstipis() : item3.getAb19ByAb50cstipie();
					}
					ea011.setAb19ByEa011cstipi(ab19ByEa011cstipi);
					
					Ab19 ab19ByEa011cstpis = null;
					if (colunas.contains("ea011cstpis".toUpperCase())){
						ab19ByEa011cstpis = ab19Dao.get(itens.getValorLong(i, "ea011cstpis"), false);
					}
					else{
						ab19ByEa011cstpis = ab18.getAb19ByAb18cstpis();
						if (ab19ByEa011cstpis == null){
							ab19ByEa011cstpis = !ea01.getEa01oper().equals(Integer.valueOf(0)) && !ea01.getEa01oper().equals(Integer.valueOf(2)) ? 
									item3.getAb19ByAb50cstpiss() : item3.getAb19ByAb50cstpise();
						}
					}
					ea011.setAb19ByEa011cstpis(ab19ByEa011cstpis);
					
					Ab19 ab19ByEa011cstcofins = null;
					if (colunas.contains("ea011cstcofins".toUpperCase())){
						ab19ByEa011cstcofins = ab19Dao.get(itens.getValorLong(i, "ea011cstcofins"), false);
					}
					else{
						ab19ByEa011cstcofins = ab18.getAb19ByAb18cstcofins();
						if (ab19ByEa011cstcofins == null){
							ab19ByEa011cstcofins = !ea01.getEa01oper().equals(Integer.valueOf(0)) && !ea01.getEa01oper().equals(Integer.valueOf(2)) ? 
									item3.getAb19ByAb50cstcofinss() : item3.getAb19ByAb50cstcofinse();
						}
					}
					ea011.setAb19ByEa011cstcofins(ab19ByEa011cstcofins);
					
					Ab19 ab19ByEa011csosn = ab19Dao.findByUniqueKey(41, (item3.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null) ? item3.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo() : null);
					if (ab19ByEa011csosn == null){
						ab19ByEa011csosn = item3.getAb19ByAb50csosn();
					}
					ea011.setAb19ByEa011csosn(ab19ByEa011csosn);
					
					Ab19 ab19ByEa011codbccred = ab18.getAb19ByAb18codbccred();
					if (ab19ByEa011codbccred == null){
						ab19ByEa011codbccred = item3.getAb19ByAb50codbccred();
					}
					ea011.setAb19ByEa011codbccred(ab19ByEa011codbccred);
					
					Integer ea011origemcred = 0;
					if (ab18.getAb18origemcred().equals(9)){
						ea011origemcred = item3.getAb50origemcred();
					}
					else{
						ea011origemcred = ab18.getAb18origemcred();
					}
					ea011.setEa011origemcred(ea011origemcred);
					
					Integer ea011clasreceita = 0;
					if (ab18.getAb18clasreceita().equals(9)){
						ea011clasreceita = item3.getAb50clasreceita();
					}
					else{
						ea011clasreceita = ab18.getAb18clasreceita();
					}
					ea011.setEa011clasreceita(ea011clasreceita);
					ea011.setEa011motdeso(ab18.getAb18motdeso());
					
					Ab13 ab13 = null;
					if (colunas.contains("ea011cfop".toUpperCase())){
						ab13 = ab13Dao.get(itens.getValorLong(i, "ea011cfop"), false);
					}
					else{
						ab13 = ab18.getAb13ByAb18cfop();
					}
					ea011.setAb13(ab13);
					
					ea011.setAb16(ab18.getAb16ByAb18pccd());
					ea011.setAb17(ab18.getAb17ByAb18pfcd());
					ea011.setEa011txcomis0(new Decimal(0));
					ea011.setEa011txcomis1(new Decimal(0));
					ea011.setEa011txcomis2(new Decimal(0));
					ea011.setEa011txcomis3(new Decimal(0));
					ea011.setEa011txcomis4(new Decimal(0));
					ea011.setEa011formula(0);
					ea011.setAb20(ab20Dao.get(itens.getValorLong(i, "ea011cc")));
					ea011.setAb40(ab40Dao.get(itens.getValorLong(i, "ea011nat")));
					ea011.setAb36(ab36Dao.get(itens.getValorLong(i, "ea011un")));
					ea011.setEa011msg(itens.getValorString(i, "ea011msg"));
					ea011.setEa011precomax(new Decimal(0));
					ea011.setEa011precomin(new Decimal(0));
					ea011.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
					ea011.setEa011aliqecf(null);
					ea011.setEa011totecf(itens.getValorString(i, "ea011totecf"));
					ea011.setEa011soma(1);
					ea011.setEa011codtribiss(item3.getAb50codtribiss());
					ea011.setEa011incentivo(item3.getAb50incentivo());
					ea011.setEa011indiciss(item3.getAb50indiciss());
					ea011.setEa011itematend(0);
					ea011.setEa011indescala(0);
					
					// Copiar todos os valores dos itens para o objeto ea011.
					for (int j=0;j<130;j++){
						ea011.setValor(j, itens.getValorDecimal(i, "vlr"+j));
					}
					
					// Com base no "ab18" vinculado calcular o valor do item.
					calcularItens(ea011, ab18, entidade, null, paymentTerms, commissionTable, 
							null, dtEmis != null ? dtEmis : new Date(), dtES, null, 
							ea01.getAb80ByEa01rep0(), ea01.getAb80ByEa01rep1(), ea01.getAb80ByEa01rep2(), ea01.getAb80ByEa01rep3(), ea01.getAb80ByEa01rep4(), 
							ea01.getEa01txcomis0(), ea01.getEa01txcomis1(), ea01.getEa01txcomis2(), ea01.getEa01txcomis3(), ea01.getEa01txcomis4(), 
							ea01.getAb19ByEa01devmotivo(), entidadeTerceiro, null, aa601CidadeEntrega, null, reContato);

					for (int j=0;j<130;j++){
						Decimal valor = ea011.getValor(j);
						if (valor.compareTo(-1.0) <= 0){
							valor = new Decimal(0);
						}
						ea011.setValor(j, valor);
					}
					
					
					if (	!ea01.getEa01oper().equals(2) && 
							!ea01.getEa01oper().equals(3) && 
							!ea01.getEa01oper().equals(4)){

						Aa50 aa50 = item3.getAa50();
					
						if (aa50.getAa50codenq().equals(1)){	

							Ea0111 ea0111 = new Ea0111();
							ea0111.setEa0111lote(itens.getValorString(i, "ea0111lote"));
							Decimal qtde = itens.getValorDecimal(i, "vlr"+idCAMPODOCQTDE.intValue());
							ea0111.setEa0111qt(qtde);
							ea0111.setEa0111dtfabric(itens.getValorDate(i, "ea0111dtfabric"));
							ea0111.setEa0111dtvalid(itens.getValorDate(i, "ea0111dtvalid"));	
							ea0111.setEa0111tipobc(itens.getValorInteger(i, "ea0111tipobc"));
							ea0111.setEa0111tipoprod(itens.getValorInteger(i, "ea0111tipoprod"));
							Decimal total = qtde.multiply(itens.getValorDecimal(i, "vlr"+idCAMPODOCUNIT.intValue()));
							ea0111.setEa0111valor(total);
							ea011.addToEa0111s(ea0111);
							
						}
						else if (aa50.getAa50codenq().equals(2)){
							
							Ea0112 ea0112 = new Ea0112();
							ea0112.setEa0112num(ea011.getEa011serie());
							ea0112.setEa0112uso(itens.getValorInteger(i, "ea0112uso"));
							ea0112.setEa0112descr(ea011.getEa011descr());
							ea0112.setEa0112cano(null);
							ea011.addToEa0112s(ea0112);
							
						}
						else if (aa50.getAa50codenq().equals(3)){
							
							Ea0113 ea0113 = new Ea0113();
							ea0113.setEa0113chassi(itens.getValorString(i, "ea0113chassi"));
							ea0113.setEa0113oper(itens.getValorInteger(i, "ea0113oper"));
							ea0113.setEa0113cnpj(itens.getValorString(i, "ea0113cnpj"));
							ea0113.setEa0113uf(itens.getValorString(i, "ea0113uf"));
							ea0113.setEa0113cor(null);
							ea0113.setEa0113corden(null);
							ea0113.setEa0113descrcor(null);
							ea0113.setEa0113potencia(null);
							ea0113.setEa0113cm3(null);
							ea0113.setEa0113pesobruto(new Decimal(0));
							ea0113.setEa0113pesoliq(new Decimal(0));
							ea0113.setEa0113serie(null);
							ea0113.setEa0113tipocomb(null);
							ea0113.setEa0113nummotor(null);
							ea0113.setEa0113cmt(null);
							ea0113.setEa0113dist(null);
							ea0113.setEa0113renavam(null);
							ea0113.setEa0113anomod(null);
							ea0113.setEa0113anofab(null);
							ea0113.setEa0113tipopintura(null);
							ea0113.setEa0113tipoveic(null);
							ea0113.setEa0113especveic(null);
							ea0113.setEa0113vin(null);
							ea0113.setEa0113condveic(1);
							ea0113.setEa0113modelo(null);
							ea0113.setEa0113lota(0);
							ea0113.setEa0113restricao(0);
							ea011.addToEa0113s(ea0113);
							
						}
						
					}
					
					MultiMap ea0114 = (MultiMap)itens.getValueAt(i, "mapDetalhamento");
					if (ea0114 != null && ea0114.size() > 0){
						for (int j=0;j<ea0114.size();j++){
							
							Ea0114 ea011441 = new Ea0114();
							ea011441.setAb20(ab20Dao.get(ea0114.getValorLong(j, "ab20id"), false));
							ea011441.setAb40(ab40Dao.get(ea0114.getValorLong(j, "ab40id"), false));
							ea011441.setAb54(ab54Dao.get(ea0114.getValorLong(j, "ab54id"), false));
							ea011441.setAb19(ab19Dao.get(ea0114.getValorLong(j, "ab19id"), false));
							ea011441.setAb36(ab36Dao.get(ea0114.getValorLong(j, "ab36id"), false));
							ea011441.setEa0114lote(ea0114.getValorString(j, "lote"));
							ea011441.setEa0114serie(ea0114.getValorString(j, "serie"));
							ea011441.setEa0114qt(ea0114.getValorDecimal(j, "qtde"));
							ea011441.setEa0114seq(j+1);
							ea011441.setEa0114num(0);
							ea011.addToEa0114s(ea011441);
							
						}
					}
					
					if (ea011.getAb13() != null && ea011.getEa011ti().equals(0)){
						ab13s.add(ea011.getAb13());
					}
					ea01.addToEa011s(ea011);
					
				}
			}
			totalizarItens(ea01);
			
			String ab13cfops = null;
			if (ab13s != null && ab13s.size() > 0){
				for (Ab13 ab13 : ab13s){
					if (ab13cfops == null){
						ab13cfops = ab13.getAb13codigo();
					}
					else{
						ab13cfops += "/" + ab13.getAb13codigo();
					}
				}
			}
			ea01.setEa01cfop(ab13cfops);
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Dados Gerais II - Ea012");

			Ea012 ea012 = new Ea012();
			
			if (tipoEnt.equals(0)){
				ea012.setEa012cendereco(entidade.getAb80ccendereco());
				ea012.setEa012ccomplem(entidade.getAb80cccomplem());
				ea012.setEa012cnumero(entidade.getAb80ccnumero());
				ea012.setEa012cbairro(entidade.getAb80ccbairro());
				ea012.setAa601ByEa012cmunicipio(entidade.getAa601ByAb80ccmunicipio());
				ea012.setEa012ccp(entidade.getAb80cccp() != null ? entidade.getAb80cccp().intValue() : 0);
				ea012.setAa62ByEa012ccep(entidade.getAa62ByAb80cccep());
			}
			else{
				ea012.setEa012ccp(0);
			}
			
			ea012.setAb80ByEa012despacho(entidadeTerceiro);
			ea012.setEa012dtdespacho(dtDespacho);
			ea012.setEa012despfrete(despacho);
			ea012.setEa012despfretered(despFreteRed);
			ea012.setEa012motorista(nomeMotorista);
			ea012.setEa012cpfmotorista(cpfMotorista);
			ea012.setEa012temp(new Decimal(0));
			ea012.setEa012modfrete(iTipoFrete);
			ea012.setEa012consfinal(ab18.getAb18consfinal());
			ea012.setEa012presenca(ab18.getAb18presenca());
			
			if (tipoEnt.equals(0)){
				ea012.setEa012eendereco(entidade.getAb80ceendereco());
				ea012.setEa012ecomplem(entidade.getAb80cecomplem());
				ea012.setEa012enumero(entidade.getAb80cenumero());
				ea012.setEa012ebairro(entidade.getAb80cebairro());
				ea012.setAa601ByEa012emunicipio(entidade.getAa601ByAb80cemunicipio());
				ea012.setEa012ecp(entidade.getAb80cecp() != null ? entidade.getAb80cecp().intValue() : 0);
				ea012.setAa62ByEa012ecep(entidade.getAa62ByAb80cecep());
				ea012.setEa012eni(entidade.getAb80ceni());
				ea012.setEa012eti(entidade.getAb80ceti());
				ea012.setEa012eie(entidade.getAb80ceie());
				ea012.setAa64ByEa012eregiao(entidade.getAa64());
			}
			else{
				ea012.setEa012ecp(0);
				ea012.setEa012eti(0);
			}
			
			ea012.setEa012sti(0);
			ea012.setEa012codigo(entidade.getAb80codigo());
			ea012.setEa012nome(person.getAa80nome());
			ea012.setAa66(person.getAa66());
			ea012.setAa64ByEa012regiao(person.getAa64());
			ea012.setAa62ByEa012cep(person.getAa62ByAa80cep());
			ea012.setEa012endereco(person.getAa80endereco());
			ea012.setEa012complem(person.getAa80complem());
			ea012.setEa012numero(person.getAa80numero());
			ea012.setEa012bairro(person.getAa80bairro());
			ea012.setAa601ByEa012municipio(person.getAa601());
			ea012.setEa012codgia(person.getAa601() == null ? null : person.getAa601().getAa601codgia());
			ea012.setEa012contribicms(person.getAa80contribicms());
			ea012.setEa012ddd(person.getAa80ddd());
			ea012.setEa012fone(person.getAa80fone());
			ea012.setEa012email(person.getAa80email());
			ea012.setEa012cp(person.getAa80cp() != null ? person.getAa80cp().intValue() : 0);
			ea012.setEa012rg(person.getAa80rg());
			ea012.setEa012ti(person.getAa80ti());
			ea012.setEa012ni(person.getAa80ni());
			ea012.setEa012cei(person.getAa80cei());
			ea012.setEa012ie(person.getAa80ie());
			ea012.setEa012im(person.getAa80im());
			ea012.setEa012suframa(person.getAa80suframa());
			ea012.setEa012ean(person.getAa80ean());
			ea012.setEa012gia28(gia28);
			ea012.setEa012aquatipo(0);
			ea012.setEa012aquanav(0);
			ea012.setEa012aquaviagem(0);
			ea012.setEa012aereovoo(0);
			ea012.setEa012aereotar(0);
			ea012.setEa012tpassinante(1);
			ea012.setEa012reinf(0);
			if (aa601CidadeEntrega != null){//Cidade de entrega
				ea012.setAa601ByEa012emunicipio(aa601CidadeEntrega);
			}
			if (aa601CidadeSaida != null){//Cidade de saida
				ea012.setAa601ByEa012smunicipio(aa601CidadeSaida);
			}
			
			ea01.addToEa012s(ea012);
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Parcelamentos - Ea013");
			
			Decimal totalTotalGeral = ea01.getValor(idCAMPOTOTALGERAL.intValue());
			Decimal iVlrIPI = ea01.getValor(idCAMPOIPI.intValue());
			Decimal iVlrICMSSubstRetido = ea01.getValor(idCAMPOICMSST.intValue());
			Decimal totalFrete = ea01.getValor(idCAMPOFRETE.intValue());
			Decimal totalFreteRed = ea01.getValor(idCAMPOFRETERED.intValue());
			
			MultiMap datasEntrega = new MultiMap("dataEntrega, valorTotalGeral");
			int index2 = 0;
			if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0){
				for (Ea011 ea011 : ea01.getEa011s()){
					datasEntrega.addRow();
					datasEntrega.setValueAt(ea011.getEa011dtentrega(), index2, "dataEntrega");
					datasEntrega.setValueAt(ea011.getValor(idCAMPOTOTALGERAL.intValue()), index2++, "valorTotalGeral");
				}
			}

			Decimal 	juros = new Decimal(0);
			Integer		descontoDias = 0, descontoDiasResto = 0; 
			
			Ab02  port = null;
			if (tipoEnt.equals(1)){
				juros = entidade.getAb80fdesctxcond();
				descontoDias = entidade.getAb80fdescdias();
				descontoDiasResto = entidade.getAb80fdescdtbase();
				port = entidade.getAb02ByAb80fport();
			}
			else{
				juros = obterTaxaDescontoCondicional(entidade, dtEmis);
				descontoDias = entidade.getAb80cdescdias();
				descontoDiasResto = entidade.getAb80cdescdtbase();
				port = entidade.getAb02ByAb80cport();
			}
			
			//Sem portador na Entidade, usa o do parâmetro de cálculo.
			if (port == null){
				port = ab18.getAb02();
			}

			MultiMap parcelasEa013 = parcelamento(paymentTerms.getAb31id(), ea01.getEa01oper(), ab18.getAb18gerarprev().equals(1), 
					dtEmis, dtES, null, totalTotalGeral, totalTotalGeral,
					juros, descontoDias, descontoDiasResto, (port != null ? port.getAb02diasvctoreal().intValue() : 0), 
					ab18 != null ? ab18.getAb18ipi1parc().intValue() : 0, iVlrIPI, 
					ab18 != null ? ab18.getAb18icmsst1parc().intValue() : 0, iVlrICMSSubstRetido,
					ab18 != null ? ab18.getAb18frete1parc().intValue() : 0, totalFrete, totalFreteRed, datasEntrega, 0, ea01.getEa01scf());

			if (parcelasEa013 != null && parcelasEa013.size() > 0){
				for (int i=0;i<parcelasEa013.size();i++){

					Ea013 ea013 = new Ea013();
					ea013.setEa013parcela(parcelasEa013.getValorInteger(i, "numero"));
					ea013.setEa013dtvcton(parcelasEa013.getValorDate(i, "dtVctoNominal"));
					ea013.setEa013dtvctor(parcelasEa013.getValorDate(i, "dtVctoReal"));
					ea013.setEa013valor(parcelasEa013.getValorDecimal(i, "vlrParcela"));
					ea013.setEa013multa(parcelasEa013.getValorDecimal(i, "multa"));
					ea013.setEa013juros(parcelasEa013.getValorDecimal(i, "juros"));
					ea013.setEa013encargos(parcelasEa013.getValorDecimal(i, "encargos"));				
					ea013.setEa013desconto(parcelasEa013.getValorDecimal(i, "desconto"));
					ea013.setEa013dtlimdesc(parcelasEa013.getValorDate(i, "dtLimiteConcDesc"));
					ea013.setEa013nomevcton(parcelasEa013.getValorString(i, "nomeVctoNominal"));
					ea013.setEa013docfinanc(parcelasEa013.getValorInteger(i, "criacaoDocFin"));
					ea013.setAb15(null);
					ea013.setAb80(ab80Dao.load(parcelasEa013.getValorLong(i, "ab80id")));
					ea01.addToEa013s(ea013);
					
				}
			}
			
			definirNomeParcela(ea01);
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Centros de Custo - Ea015 e Naturezas - Ea0151");
			
			MultiKeyMap listaCCNatDinheiro = comporCentrosCustoNaturezas(ea01.getEa011s(), ab18, ea012.getEa012despfrete(), idCAMPOTOTALGERAL.intValue(), true);
			if (listaCCNatDinheiro != null && listaCCNatDinheiro.size() > 0){
				for (Object abwk_val2 : listaCCNatDinheiro.keySet()){
					
					Ea015 ea015 = new Ea015();
					ea015.setAb20(ab20Dao.get((Long)abwk_val2, false));
					ea015.setEa015valor(listaCCNatDinheiro.getValorDecimal(abwk_val2, "valor"));
					
					Map<Long, Decimal> mapNat = (Map<Long, Decimal>)listaCCNatDinheiro.getValueAt(abwk_val2, "mapNat");
					if (mapNat != null && mapNat.size() > 0){
						for (Long abwk_val : mapNat.keySet()){
							Ea0151 ea0151 = new Ea0151();
							ea0151.setAb40(ab40Dao.get(abwk_val, false));
							ea0151.setEa0151valor(mapNat.get(abwk_val));
							ea015.addToEa0151s(ea0151);
						}
					}
					ea01.addToEa015s(ea015);
				}
			}

			//Processamento Ea017
			if (ea01.getEa01aprovdata() == null){ //Apenas quando o documento não estiver aprovado.
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Aprovações - Ea017");
				
				Integer oper = ea01.getEa01oper();
				if (oper.equals(2) || oper.equals(3)){
					
					String processo = oper.equals(Integer.valueOf(2)) ? "PEDIDOCOMPRA" : "PEDIDOVENDA";
					List<Aa30> usuarios = aa30Dao.findUserByAprovacao(processo);
					if (usuarios != null && usuarios.size() > 0){
						for (Aa30 aa30 : usuarios){
							
							Ea017 ea017 = new Ea017();
							ea017.setAa30(aa30);
							ea017.setEa017data(null);
							ea01.addToEa017s(ea017);
							
						}
					}
					else{
						throw new ValidacaoException("Não há usuários habilitados para aprovar "+ (oper.equals(Integer.valueOf(2)) ? "pedidos de compra" : "pedidos de venda"));
					}
					
					
				}
				
			}
			
			ea01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea01.getNomeEmpCentralizadora()));
			ea01.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
			ea01.setAa30ByEa01dn(idOperador == null ? getVariaveisDoSistema().getUsuarioLogado() : aa30Dao.get(idOperador, false));
			ea01.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			ea01.setEa01dtinc(new Date());
			ea01.setEa01horainc(new Time(new Date().getTime()));
			
			if (atualizar){
				ea01Dao.saveOrUpdate(ea01);
			}
			
			Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
			Ea031DAO ea031dao = RootDAO.factory.getEa031DAO();
			Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
			
			//Processamento Ea03 e Ea031
			if (ab18.getAb18sgc().compareTo(Integer.valueOf(0)) > 0){
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Contabilização - Ea03 e Rateio por Centros de Custo - Ea031");

				MultiKeyMap contabilizar = contabilizar(ea01, 2);

				if (ea01.getEa03s() != null){
					ea01.getEa03s().clear();
				}
				
				if (contabilizar != null && contabilizar.size() > 0){
					for (Object abwk_val2: contabilizar.keySet()){
						
						Integer lct = contabilizar.getValorInteger(abwk_val2, "lct");
						
						Ea03 ea03 = ea03Dao.findByUniqueKey(ea01.getEa01id(), lct);
						if (ea03 == null){
							ea03 = new Ea03();
						}
						ea03.setEa03lct(lct);
						ea03.setAb21ByEa03ctadeb  (ab21Dao.get(contabilizar.getValorLong(abwk_val2, "ctadeb" ), false));
						ea03.setAb21ByEa03ctacred (ab21Dao.get(contabilizar.getValorLong(abwk_val2, "ctacred"), false));
						ea03.setEa03ctacc         (contabilizar.getValorInteger(abwk_val2, "ctacc"));
						ea03.setEa03valor         (contabilizar.getValorDecimal(abwk_val2, "valor"));
						ea03.setEa03ci            (contabilizar.getValorInteger(abwk_val2, "ci"));
						ea03.setEa03hist          (contabilizar.getValorString (abwk_val2, "hist"));
						ea03.setEa03origem        (contabilizar.getValorInteger(abwk_val2, "origem"));
						ea03.setEa03slf           (contabilizar.getValorInteger(abwk_val2, "slf"));
						
						Map<Long, Decimal> mapCC = (Map<Long, Decimal>)contabilizar.getValueAt(abwk_val2, "mapCC");
						if (mapCC != null && mapCC.size() > 0){
							for (Long ab20id: mapCC.keySet()){
								
								Ab20 ab20 = ab20Dao.get(ab20id, false);
								if (ab20 == null){
									throw new ValidacaoException("Centro de custo não encontrado.");
								}
								
								Ea031 ea031 = ea031dao.findByUniqueKey(ea03.getEa03id(), ab20.getAb20id());
								if (ea031 == null){
									ea031 = new Ea031();
								}
								ea031.setAb20(ab20);
								ea031.setEa031valor(mapCC.get(ab20id));
								ea03.addToEa031s(ea031);
								
							}
						}
						
						ea01.addToEa03s(ea03);
						
					}
				}

			}

			//Processamento Ea04, Ea041 e Ea042
			if (ab18.getAb18slf().equals(1)){
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
				
				MultiKeyMap lctoFiscal = lancamentoFiscal(ab18.getAb18id(), ea01, ea01.getEa01emissao(), ea01.getEa01dtemis(), ea01.getEa01dtes());
				
				if (ea01.getEa04s() != null){
					ea01.getEa04s().clear();
				}
				
				comporLancamentoFiscal(ea01, lctoFiscal);
				
			}

			//Processamento Ea05
			Ea05DAO ea05Dao = RootDAO.factory.getEa05DAO();
			if (ab18.getAb18ls().equals(1)){
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Livro de Serviço - Ea05");
				
				MultiMap livroServico = livroServico(ab18.getAb18id(), ea01);
				
				if (ea01.getEa05s() != null){
					ea01.getEa05s().clear();
				}
				
				if (livroServico != null && livroServico.size() > 0){
					for (int i=0;i<livroServico.size();i++){
						
						Ea05 ea05 = ea05Dao.findByUniqueKey(ea01.getEa01id());
						if (ea05 == null){
							ea05 = new Ea05();
						}
						ea05.setAb19ByEa05cfps((Ab19)livroServico.getValueAt(i, "cfps"));
						ea05.setAb19ByEa05tiposerv((Ab19)livroServico.getValueAt(i, "tiposerv"));
						ea05.setEa05tipoiss(livroServico.getValorInteger(i, "tipoiss"));
						ea05.setAb19ByEa05recol((Ab19)livroServico.getValueAt(i, "recol"));
						ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
						ea05.setEa05mat(livroServico.getValorDecimal(i, "mat"));
						ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
						ea05.setEa05subemp(livroServico.getValorDecimal(i, "subemp"));
						ea05.setEa05bciss(livroServico.getValorDecimal(i, "bciss"));
						ea05.setEa05txiss(livroServico.getValorDecimal(i, "txiss"));
						ea05.setEa05iss(livroServico.getValorDecimal(i, "iss"));
						ea05.setEa05isento(livroServico.getValorDecimal(i, "isento"));
						ea05.setEa05remdev(livroServico.getValorDecimal(i, "remdev"));
						ea05.setEa05obs(livroServico.getValorString(i, "obs"));
						ea05.setEa05obsvalor(livroServico.getValorDecimal(i, "obsvalor"));
						
						ea01.addToEa05s(ea05);
						
					}
				}
				
			}
			
			if (atualizar){
				ea01Dao.saveOrUpdate(ea01);
				RootDAO.commit(transaction);
			}
			
			return ea01;
			
		}
		catch (Exception e){
			if (atualizar){
				RootDAO.rollback(transaction);
			}
			throw e;
		}
		finally{
			if (atualizar){
				RootDAO.closeSession(transaction);
			}
		}

	}
	
}
