/*
 * Builds and saves a sales order (Ea01) for a service record (Ca10) in one transaction, from a
 * document setup (Ab18), the record's entity and item, and a quantity. The header comes from the
 * setup and the entity. A single item line gets the quantity in three parameter-chosen value
 * slots, and Ea01BO calculates the line and totals it. Delivery data, an installment for the total
 * and a cost-center split are then attached. After a numbering lock and the next number, the
 * document and its integrated data are saved, a note is appended to the record, and everything is
 * committed. Any exception rolls everything back and is rethrown.
 */
package sam.business.sac;

import java.sql.Time;
import java.util.Date;

import sam.business.scf.SCFBO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca10DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sac.Ca10;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

public class SAC1001BO extends ProcessoMultitec{
	
	/**
	 * DAOs taken from the shared factory when the object is built and reused by every call.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ca10DAO ca10Dao = RootDAO.factory.getCa10DAO();
	
	
	/**
	 * The record must carry an entity (Ab80) and an item (Ab50). If ab is null, the entity's own
	 * setup is used. quantidade goes into three item value slots and into the stock line.
	 */
	public void gerarDocumentos(Ca10 ca, Ab18 ab, Decimal quantidade) throws ThreadCanceladaException, Exception, ValidacaoException{
		Transaction transaction = null;
		try {
			SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
	        ea01BO.setControleThread(getControleThread());
	        
	        Ab80 ab80 = ca.getAb80();
	        // These checks run before the transaction is opened, so they fail without touching the
	        // database.
	        if(ab80 == null){
	        	throw new ValidacaoException("Necessário informar a entidade para o documento.");
	        }
	        Ab50 ab50 = ca.getAb50();
	        if(ab50 == null){
	        	throw new ValidacaoException("Necessário informar o item para o documento.");
	        }
	        
	        transaction = super.openTransaction();
	        transaction.beginTransaction();

	        
	        super.setMensagem("Gerando Pedido");
	        
	        // Each CAS parameter holds an index into the item's value slots, used through
	        // intValue(). A missing parameter aborts the whole generation.
	        Decimal campoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT","CAS");
	        if(campoqtdefat == null){
	        	throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
	        }
	        Decimal campoDocQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE","CAS");
	        if(campoDocQtde == null){
	        	throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
	        }
	        Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE","CAS");
	        if(campoQtdeSce == null){
	        	throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
	        }
	        
	        // Index of the slot that holds the document's grand total. It is read after totalling
	        // to size the installment and the cost-center split.
	        Decimal campototalgeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL","CAS");
	        if(campototalgeral == null){
	        	throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
	        }
	        Aa80 aa80 = ab80.getAa80();
	        
	        // Falls back to the setup linked to the entity.
	        if(ab == null){
	        	ab = ab80.getAb18ByAb80cpcd(); //PCD
	        }
	        
	        if(ab == null){
	        	throw new ValidacaoException("Nenhum PCD foi encontrado para geração do documento.");
	        }
	        
	        Ea01 ea = new Ea01();
	        ea.setAb18(ab);
	        ea.setEa01oper(ab.getAb18oper());
	        ea.setEa01tipooper(ab.getAb18tipooper());
	        Ab15 ab15 = ab.getAb15ByAb18doctipo(); 
	  		ea.setAb15ByEa01tipo(ab15); // Tipo documento
	  		ea.setEa01dtemis(new Date());
	  		ea.setEa01hremis(new Time(new Date().getTime()));
	  		ea.setEa01emissao(0);
	  		ea.setEa01dtes(new Date());
	  		ea.setEa01hres(new Time(new Date().getTime()));
	  		ea.setEa01cfop(ab.getAb13ByAb18cfop()==null ? null : ab.getAb13ByAb18cfop().getAb13codigo());
	  		// The operation description is cut to 50 characters. A 70-character description keeps
	  		// only its first 50; a 30-character one is kept whole.
	  		ea.setEa01natoper(ab.getAb19ByAb18natoper()!=null?(ab.getAb19ByAb18natoper().getAb19descr().length()<=50 ? ab.getAb19ByAb18natoper().getAb19descr():ab.getAb19ByAb18natoper().getAb19descr().substring(0, 50)) : null);
	  		ea.setAb80ByEa01ent(ab80);
	  		ea.setEa01tipoent(0); //Tipo da entidade
	  		// Taken from the entity's municipality, or 0 when the entity has none.
	  		ea.setEa01alc(aa80.getAa601()==null? 0 : aa80.getAa601().getAa601alc().intValue());
	  		ea.setEa01txcomis0(new Decimal(0));
	  		ea.setEa01txcomis1(new Decimal(0));
	  		ea.setEa01txcomis2(new Decimal(0));
	  		ea.setEa01txcomis3(new Decimal(0));
	  		ea.setEa01txcomis4(new Decimal(0));
	  		ea.setAb15ByEa01viapgto(ab.getAb15ByAb18viapgto()); //Via Pagamento
	  		ea.setAb14(ab.getAb14());
	  		ea.setAb19ByEa01sitdoc(ab.getAb19ByAb18sitdoc());
	  		ea.setEa01atrelnum(0);
	  		ea.setEa01aprovdata(new Date());
	  		ea.setEa01dtdesbloq(new Date());
	  		ea.setEa01idmemis(0);
	  		ea.setEa01sce(ab.getAb18sce());
	  		ea.setEa01codconsumo(0);
	  		ea.setEa01marca(ab.getAb18marca());
	  		ea.setEa01numero(ab.getAb18numero());
	  		ea.setEa01especie(ab.getAb18especie());
	  		ea.setEa01ecfserie("0");
	  		ea.setEa01ecfcaixa(0);
	  		ea.setEa01tpcte(0);
	  		ea.setEa01cancpedido(0);
	  		ea.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea.getNomeEmpCentralizadora()));
	  		ea.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
	  		ea.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());
	  		ea.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
	  		
	  		ea.setEa01imprdtes(ab.getAb18imprdtes());
	  		ea.setEa01emisdoc(ab.getAb18emisdoc());
	  		ea.setEa01emisfat(ab.getAb18emisfat());
	  		ea.setEa01emisoe(ab.getAb18emisoe());
	  		ea.setEa01emisrot(ab.getAb18emisrot());
	  		ea.setEa01ls(ab.getAb18ls());
	  		ea.setEa01fci(ab.getAb18fci());
	  		ea.setEa01slf(ab.getAb18slf());
	  		ea.setEa01scf(ab.getAb18scf());
	  		ea.setEa01scc(ab.getAb18scc());
	  		ea.setEa01sgc(ab.getAb18sgc());
	  		ea.setEa01si(ab.getAb18si());
	  		ea.setEa01pedatend(0);
	  		ea.setEa01nfp(ab.getAb18nfp());
	  		ea.setEa01sgtir(ab.getAb18sgtir());
	  		ea.setEa01validnfe(0);
	  		ea.setEa01totalret(new Decimal(0));
	  		ea.setEa01cfop(ab.getAb13ByAb18cfop() != null ? ab.getAb13ByAb18cfop().getAb13codigo() : null);
	  		
	  		//Itens
	  		Ea011 ea1 = new Ea011();
	  		
	        // The document always has exactly one item, sequence 1. The stock line below copies
	        // this sequence.
	        ea1.setEa011seq(1);
	         
	         // Mercadoria
	         Aa50 aa50 = ab50.getAa50();
	         ea1.setAb50(ab50);
	         ea1.setEa011descr(aa50.getAa50descr());
	         ea1.setEa011complem(aa50.getAa50complem());
	         ea1.setEa011espec(aa50.getAa50espec());
	         ea1.setEa011umf(ab50.getAb50umf());
	         ea1.setEa011umv(ab50.getAb50umv());
	         ea1.setEa011umu(ab50.getAb50umu());
	         ea1.setEa011umt(ab50.getAb50umt());
	         
	         ea1.setAb54(ab.getAb54ByAb18stat()); //Status
	         ea1.setAb19ByEa011local(ab.getAb19ByAb18local()); //Local Estoque
	         ea1.setEa011lote(ab.getAb18lote()); //Lote
	         ea1.setEa011serie(ab.getAb18serie()); //Série
	         ea1.setEa011ti(0); //Tipo de inventário
	         ea1.setEa011num(0); //Número inventário
	         ea1.setEa011ci(ab.getAb18ci());
	         
	         // Dados Fisco
	         ea1.setAb10(ab50.getAb10()); //NCM/Código Nomenclatura
	         // Legal code priority: the item's own code, else the code of its NCM record, else
	         // null.
	         ea1.setEa011codenqlegal(ab50.getAb50codenqlegal() != null ? ab50.getAb50codenqlegal() :
	        	 					 (ab50.getAb10()!=null ? ab50.getAb10().getAb10codenqlegal(): null));
	         ea1.setAb55(ab50.getAb55());
	         
	         // ICMS CST is looked up in Ab19 under key type 7. The key is the item's csta text
	         // followed by the setup's cstb code, e.g. "0" and "00" give "000". If either part is
	         // null, the field stays unset.
	         if((ab50.getAb50csta()!=null) && (ab.getAb19ByAb18cstb()!=null)){
	        	 ea1.setAb19ByEa011csticms(ab19Dao.findByUniqueKey(7,ab50.getAb50csta().toString()+ab.getAb19ByAb18cstb().getAb19codigo().toString()));
	         }
	         
	         ea1.setAb19ByEa011cstipi(ab.getAb19ByAb18cstipi());
	         ea1.setAb19ByEa011cstpis(ab.getAb19ByAb18cstpis());
	         ea1.setAb19ByEa011cstcofins(ab.getAb19ByAb18cstcofins());
	         
	         // CSOSN uses the same key rule, with the setup's csosnb code in place of cstb.
	         if((ab50.getAb50csta()!=null) && (ab.getAb19ByAb18csosnb()!= null)){
	        	 ea1.setAb19ByEa011csosn(ab19Dao.findByUniqueKey(7,ab50.getAb50csta().toString() + ab.getAb19ByAb18csosnb().getAb19codigo().toString()));
	         }
	         
	         ea1.setAb19ByEa011codbccred(ab.getAb19ByAb18codbccred());	         
		     ea1.setEa011origemcred(ab.getAb18origemcred());
		     ea1.setEa011clasreceita(ab.getAb18clasreceita());
		     ea1.setEa011motdeso(ab.getAb18motdeso());
		     
		     ea1.setAb13(ab.getAb13ByAb18cfop());
		     ea1.setAb19ByEa011natoper(ab.getAb19ByAb18natoper());
		     
		     ea1.setEa011txcomis0(new Decimal(0));
		     ea1.setEa011txcomis1(new Decimal(0));
		     ea1.setEa011txcomis2(new Decimal(0));
		     ea1.setEa011txcomis3(new Decimal(0));
		     ea1.setEa011txcomis4(new Decimal(0));
		     ea1.setEa011formula(ab.getAb18formula());
		     
		     // Cost center: the item's own, else the one named by parameter CCUSTOVENDA of SCV. It
		     // can still end up null if neither exists.
		     Ab20 ab20 = ab50.getAb20ByAb50ccs();
		     if(ab20 == null){
		    	 String ccusto = ab01Dao.findOneStringByCcp("CCUSTOVENDA","SCV");
		    	 if(ccusto != null){
		    		 ab20 = ab20Dao.findByUniqueKey(ccusto);
		    	 }
		     }
		     ea1.setAb20(ab20); 
		     
		     // The setup's item nature overrides the item's default nature when present.
		     Ab40 ab40 = ab50.getAb40ByAb50nats();
		     if(ab.getAb40ByAb18natitem() !=null){
		    	 ab40 = ab.getAb40ByAb18natitem();
		     }
		     ea1.setAb40(ab40);
		     
		     ea1.setEa011soma(1);
		     ea1.setEa011codtribiss(ab50.getAb50codtribiss());
		     ea1.setEa011indiciss(ab50.getAb50indiciss());
		     ea1.setEa011incentivo(ab50.getAb50incentivo());
		     ea1.setAb16(ab.getAb16ByAb18pccd());
		     ea1.setAb17(ab.getAb17ByAb18pfcd());		     
		     ea1.setEa011msg(ab50.getAb19ByAb50msg()!=null?ab50.getAb19ByAb50msg().getAb19descr():null);
		     
		     ea1.setEa011precomax(new Decimal(0));
		     ea1.setEa011precomin(new Decimal(0));
		     ea1.setEa011itematend(0);
		     ea1.setEa011indescala(0);
	         
		     
		     // All 130 value slots start at zero, so the calculation sees no leftover values. Only
		     // the three quantity slots are set before calculating.
		     for(int j=0; j < 130; j++){
			     ea1.setValor(j,new Decimal(0));
			 }
		     
	         ea1.setValor(campoqtdefat.intValue(), quantidade);
	         ea1.setValor(campoDocQtde.intValue(), quantidade);
	         ea1.setValor(campoQtdeSce.intValue(), quantidade);
	         
	         // Delegates the item's value calculation to Ea01BO with the setup, the entity,
	         // today's date and the municipality from the entity's ce* address. The remaining
	         // options are passed as null or zero.
	         ea01BO.calcularItens(ea1, ab, ab80, null,null,null,null, new Date(), null,null,null,null,null,null,null,new Decimal(0),new Decimal(0),new Decimal(0),new Decimal(0),new Decimal(0), null, null, null, ab80.getAa601ByAb80cemunicipio(),null,"SAC1001");
	         
	         // Valores menores ou iguais a -1 voltam a zero
	         for(int j=0; j < 130; j++){
			     Decimal valorItem = ea1.getValor(j);
			     // Only values at or below -1 are cleared: -0.5 stays, while -1 and -3 become 0.
			     if(valorItem.compareTo(-1D) <= 0){
			    	 valorItem = new Decimal(0);
			     }
			     ea1.setValor(j, valorItem);
			 }
		    
		     // A stock line mirroring the item's location, status, lot, series and quantity is
		     // added when the item has a cost center or a nature.
		     if(ea1.getAb20() != null || ea1.getAb40() != null){
		    	Ea0114 ea2 = new Ea0114();
				ea2.setAb20(ea1.getAb20());
				ea2.setAb40(ea1.getAb40());
				ea2.setEa0114qt(quantidade);
				ea2.setEa0114seq(ea1.getEa011seq());
				ea2.setAb19(ea1.getAb19ByEa011local());
				ea2.setAb54(ea1.getAb54());
				ea2.setEa0114lote(ea1.getEa011lote());
				ea2.setEa0114serie(ea1.getEa011serie());
				ea2.setAb15(ea1.getAb15());
				ea2.setEa0114num(ea1.getEa011num());
				ea2.setAb80(ea1.getAb80());	
				ea1.addToEa0114s(ea2);
		     }
		     
		     ea.addToEa011s(ea1);
		     
		     // Sums the item into the document-level value slots. The grand-total slot is read
		     // below, so this must come before it.
		     ea01BO.totalizarItens(ea);
		     
		     // Cancellation is checked between steps. The exception goes through the catch, so the
		     // transaction is rolled back.
		     if(super.isCancelado()){
		    	 throw new ThreadCanceladaException();
		     }
		     
			// Entrega
			Ea012 ea2 = new Ea012();
			// One delivery record. It holds the entity's cc* address set, then its ce* address
			// set, then the main data from its Aa80 record.
			ea2.setEa012cendereco(ab80.getAb80ccendereco());
			ea2.setEa012ccomplem(ab80.getAb80cccomplem());
			ea2.setEa012cnumero(ab80.getAb80ccnumero());
			ea2.setEa012cbairro(ab80.getAb80ccbairro());
			ea2.setAa601ByEa012cmunicipio(ab80.getAa601ByAb80ccmunicipio());
			ea2.setEa012ccp(ab80.getAb80cccp());
			ea2.setAa62ByEa012ccep(ab80.getAa62ByAb80cccep());
			ea2.setEa012despfrete(0);
			ea2.setEa012despfretered(0);
			ea2.setEa012temp(new Decimal(0));
			ea2.setEa012modfrete(0);  //modalidade do frete
			// Entidade - Entrega
			ea2.setEa012eendereco(ab80.getAb80ceendereco());
			ea2.setEa012ecomplem(ab80.getAb80cecomplem());
			ea2.setEa012enumero(ab80.getAb80cenumero());
			ea2.setEa012ebairro(ab80.getAb80cebairro());
			ea2.setAa601ByEa012emunicipio(ab80.getAa601ByAb80cemunicipio());
			ea2.setEa012ecp(ab80.getAb80cecp());
			ea2.setAa62ByEa012ecep(ab80.getAa62ByAb80cecep());
			ea2.setEa012eni(ab80.getAb80ceni());
			ea2.setEa012eti(ab80.getAb80ceti());
			ea2.setEa012eie(ab80.getAb80ceie());
			ea2.setEa012sti(0);
			
			ea2.setEa012codigo(ab80.getAb80codigo());
			ea2.setEa012nome(aa80.getAa80nome());
			ea2.setAa66(aa80.getAa66());
			ea2.setAa64ByEa012regiao(aa80.getAa64());
			ea2.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
			ea2.setEa012endereco(aa80.getAa80endereco());
			ea2.setEa012complem(aa80.getAa80complem());
			ea2.setEa012numero(aa80.getAa80numero());
			ea2.setEa012bairro(aa80.getAa80bairro());
			ea2.setAa601ByEa012municipio(aa80.getAa601());
			ea2.setEa012codgia(aa80.getAa601()==null ? null : aa80.getAa601().getAa601codgia());
			ea2.setEa012contribicms(aa80.getAa80contribicms());
			ea2.setEa012ddd(aa80.getAa80ddd());
			ea2.setEa012fone(aa80.getAa80fone());
			ea2.setEa012email(aa80.getAa80email());
			ea2.setEa012cp(aa80.getAa80cp());
			ea2.setEa012rg(aa80.getAa80rg());
			ea2.setEa012ti(aa80.getAa80ti());
			ea2.setEa012ni(aa80.getAa80ni());
			ea2.setEa012cei(aa80.getAa80cei());
			ea2.setEa012ie(aa80.getAa80ie());
			ea2.setEa012im(aa80.getAa80im());
			ea2.setEa012suframa(aa80.getAa80suframa());
			ea2.setEa012ean(aa80.getAa80ean());
			
			ea2.setEa012aquatipo(0);
			ea2.setEa012aquanav(0);
			ea2.setEa012aquaviagem(0);
			ea2.setEa012aereovoo(0);
			ea2.setEa012aereotar(0);
			
			
			ea2.setEa012reinf(0);
			ea2.setEa012tpassinante(1);
			// Final-consumer and presence flags come from the setup, not from the entity.
			ea2.setEa012consfinal(ab.getAb18consfinal());
			ea2.setEa012presenca(ab.getAb18presenca());
			
			ea.addToEa012s(ea2);
			
			
			// When the total is not zero, one installment for the full amount, due today, is
			// added. A zero total adds no installment.
			Decimal valor = ea.getValor(campototalgeral.intValue());
			if(!valor.equals(0D)){
				Ea013 ea3 = new Ea013();
				ea3.setEa013parcela(1);
				ea3.setEa013dtvcton(new Date());
				ea3.setEa013dtvctor(new Date());
				ea3.setEa013valor(valor);
				ea3.setEa013encargos(new Decimal(0));
				ea3.setEa013juros(new Decimal(0));
				ea3.setEa013multa(new Decimal(0));
				ea3.setEa013desconto(new Decimal(0));
				ea3.setEa013docfinanc(1);			
				ea3.setEa013dtlimdesc(null);
				ea3.setEa013nomevcton(null);
				ea3.setAb15(null);
				ea3.setAb80(null);
				// The installment name is built for installment 1 of 1 by the document type's
				// naming rule.
				ea3.setEa013nomeparc(scfbo.obterNomeParcela(1, 1, ab15.getAb15nomeparc()));
				
				ea.addToEa013s(ea3);			
	         }
			
			// ---------------- Centros de Custos e Naturezas
			if(ab20 != null && ab40 != null){
				Ea015 ea3 = new Ea015();
				ea3.setAb20(ab20);
				ea3.setEa015valor(valor); 
				Ea0151 ea4 = new Ea0151();
				ea4.setAb40(ab40);
				ea4.setEa0151valor(valor);
				ea3.addToEa0151s(ea4);
			    ea.addToEa015s(ea3);
			}
			
			
			if(super.isCancelado()){
		    	 throw new ThreadCanceladaException();
		    }
			super.setMensagem("Obtendo número para o documento...");
			// The document type is locked before reading the next number. The number depends on
			// the type and on ECF series "0" set above.
			ea01BO.lock(ea.getAb15ByEa01tipo().getAb15id());
			ea.setEa01num(ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(ea.getAb15ByEa01tipo().getAb15id(), ea.getEa01ecfserie()));
			// Saves the document in insert mode ("i") under origin SAC1001.
			ea01BO.manipularDocumento(ea, false, "SAC1001", 1, 0, "i", 0);
			
			ea.setEa01dtdesbloq(new Date());			
			// Writes the data for integrated systems, also in insert mode. This runs after the
			// document has its number and is saved.
			ea01BO.gravarDadosSistemasIntegrados(ea, "i", null, null, null, new Decimal(0), true, "SAC1001", true, true, true, true, true);
			
			// Note text such as "Gerado pedido de venda: 10-PEDIDO Nº 123", built from the type
			// code, type name and the new number.
			String obs = "Gerado pedido de venda: "+
						(ea.getAb15ByEa01tipo().getAb15codigo())+"-"+
						(ea.getAb15ByEa01tipo().getAb15nome())+
						" Nº "+
						(ea.getEa01num());
			
			// Appends the note on a new line after any existing text, or uses it alone when the
			// field is null.
			ca.setCa10obsprov(ca.getCa10obsprov()==null ? obs : ca.getCa10obsprov()+"\n"+obs);
			ca10Dao.saveOrUpdate(ca);
			// The commit happens only after the record is saved, so the document, its number and
			// the note are kept or discarded together.
			RootDAO.commit(transaction);
		} catch (Exception e) {
			// On any failure, nothing from this call is kept, and the original exception
			// propagates.
			RootDAO.rollback( transaction );
			throw e;
		} finally {
			// The session is closed on every path, whether the call committed or rolled back.
			RootDAO.closeSession( transaction );
		}	
	}		
}
