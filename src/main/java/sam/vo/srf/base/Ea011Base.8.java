package sam.vo.srf.base;

import java.util.Date;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import cadastro.Ab10;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab55;
import cadastro.Ab80;
import sam.vo.scv.Cb021;
import sam.vo.batch.Ba011;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea601;

public abstract class Ea011Base extends EntidadeMultitec {

	protected Long         ea011id;            //codigo interno do item 
	protected Integer      ea011versao;        //versão
	protected Ea01         ea01ByEa011doc;    //Documento relacionado 
	protected Integer      ea011seq;           //Seq do item	
	protected Integer      ea011ti;            //Tipo do item
	protected Ab50           ab50;               //Item do cgs	
	protected String       ea011descr;         //Descr item	
	protected String       ea011complem;       //Complemento	
	protected String       ea011espec;         //Especificação	
	protected String       ea011umf;           //UMF	
	protected String       ea011umv;           //UMV 	
	protected String       ea011umu;           //UMU 	
	protected String       ea011umc;           //UMC	
	protected String       ea011umt;           //UMT
	protected Ab54        ab54;          //Status 	
	protected Ab19      ab19ByEa011local;      //Local de estoque	
	protected String       ea011lote;          //Lote	
	protected String       ea011serie;         //Série	
	protected Ab15          ab15;         //Serie Nota fiscal	
	protected Integer         ea011num;           //Nº Nota fiscal	
	protected Ab80             ab80;       //Vendedor	
	protected Date         ea011dtentrega;     //Data de entrega	
	protected Date         ea011dtfabric;      //Data de fabricaçao	
	protected Date         ea011dtvalid;       //Data de validade	
	protected Date         ea011dtlivre0;      //Data Livre 0	
	protected Integer       ea011ci;            //Centro de investimento 	
	protected Ab10              ab10;            //Conta geral	
	protected Ab55              ab55;              //Indexador
	protected Integer         ea011origemcred;    //Origem de crédito ITEM
	protected Integer         ea011clasreceita;   //Classificação da receita ITEM
	protected Ab19      ab19ByEa011codbccred;   //Código da base de cálculo do crédito ITEM
	protected Ea601              ea601;             //Grupo de Cfop
	protected Ab19      ab19ByEa011csosn;      //Código de valores para CSOSN/Prod ou Serv
	protected Ab19      ab19ByEa011csticms;      //Código de valores para CSTICMS/Prod ou Serv	
	protected Ab19      ab19ByEa011cstipi;  //Código de Situação Tributária para o IPI	
	protected String         ea011codenqlegal;   //Código Enquadramento Legal do IPI 
	protected Ab19      ab19ByEa011cstpis;      //Código de Situação Tributária para o PIS 	
	protected Ab19      ab19ByEa011cstcofins;   //Código de Situação Tributária para o COFINS -ITEM	
	protected Integer         ea011motdeso;    //Motivo da desoneração	
	protected Ab13              ab13;        //IPI	
	protected Ab19      ab19ByEa011natoper;     //Natureza operacional	
	protected Decimal         ea011txcomis0;      //Taxa de comissão 0	
	protected Decimal         ea011txcomis1;      //Taxa de comissão 1	
	protected Decimal        ea011txcomis2;      //Taxa de comissão 2	
	protected Decimal        ea011txcomis3;      //Taxa de comissão 3	
	protected Decimal        ea011txcomis4;      //Taxa de comissão 4	
	protected Integer         ea011formula;       //Tipo de formula	
	protected Ba011           ba011;        //OS
	protected Cb021           cb021;        //Oss Cliente	
	protected String       ea011pedcli;        //Pedido Cliente	
	protected Integer         ea011seqpedcli;     //Sequência do Pedido	
	protected Ab20             ab20;       //Serviço	
	protected Ab40           ab40;               //Tipo Produto 
	protected Ab36               ab36;          //Família
	protected Ab37              ab37;               //Tipo Material
	protected Ab17           ab17;				//Classificação contabil 
	protected Ab16        ab16;			    //Origem Orçamentaria
	protected String       ea011codif;         //Número codif
	protected String       ea011tanque;        //Tanque
	protected Ea01         ea01ByEa011docult;//doc da ultima entrega 
	protected String       ea011msg;           //Mensageim standar
	protected Decimal         ea011precomin;      //preço mínimo de venda
	protected Decimal         ea011precomax;      //preço máximo de venda
	protected String        ea011aliqecf;       //Alíquota do ECF 
	protected String        ea011totecf;        //TOT_PARCIAL
	protected Integer        ea011incentivo;     //Incentivo item
	protected Integer       ea011indiciss;      //Indicador de serviço não tributado pelo ISS (serviço)
	protected Integer         ea011codtribiss;    //Código de tributação ISS	
	protected Integer          ea011soma;            // soma 1 - não soma 0 (Servicos) 
	protected String       ea011strnaosoma;       // mensagem não soma
	protected Integer       ea011itematend;       // Item já atendido		
	protected Integer     ea011indescala;          // indicador do item pertencer à regra de escala relevante 
	protected String      ea011cnpjfab;            // cnpj do fabricante
	protected String      ea011codagreg;           // código de agregação
	protected String       ea011strlivre0;       //Campo livre desdobrável zero (0)

	protected Decimal    ea011vlr0;  //campo livre quantidade ea011vlr0	
	protected Decimal    ea011vlr1;  //campo livre quantidade ea011vlr1 
	protected Decimal    ea011vlr2;  //campo livre quantidade ea011vlr2	
	protected Decimal    ea011vlr3;  //campo livre quantidade ea011vlr3
	protected Decimal    ea011vlr4;  //campo livre quantidade ea011vlr4
	protected Decimal    ea011vlr5;  //campo livre quantidade ea011vlr5
	protected Decimal    ea011vlr6;  //campo livre quantidade ea011vlr6
	protected Decimal    ea011vlr7;  //campo livre quantidade ea011vlr7
	protected Decimal    ea011vlr8;  //campo livre quantidade ea011vlr8
	protected Decimal    ea011vlr9;  //campo livre quantidade ea011vlr9
	protected Decimal    ea011vlr10; //campo livre quantidade ea011vlr10
	protected Decimal    ea011vlr11; //campo livre quantidade ea011vlr11
	protected Decimal    ea011vlr12; //campo livre quantidade ea011vlr12
	protected Decimal    ea011vlr13; //campo livre quantidade ea011vlr13
	protected Decimal    ea011vlr14; //campo livre quantidade ea011vlr14
	protected Decimal    ea011vlr15; //campo livre quantidade ea011vlr15
	protected Decimal    ea011vlr16; //campo livre quantidade ea011vlr16
	protected Decimal    ea011vlr17; //campo livre quantidade ea011vlr17
	protected Decimal    ea011vlr18; //campo livre quantidade ea011vlr18
	protected Decimal    ea011vlr19; //campo livre quantidade ea011vlr19
	protected Decimal    ea011vlr20; //campo livre quantidade ea011vlr20
	protected Decimal    ea011vlr21; //campo livre quantidade ea011vlr21
	protected Decimal    ea011vlr22; //campo livre quantidade ea011vlr22
	protected Decimal    ea011vlr23; //campo livre quantidade ea011vlr23
	protected Decimal    ea011vlr24; //campo livre quantidade ea011vlr24
	protected Decimal    ea011vlr25; //campo livre quantidade ea011vlr25
	protected Decimal    ea011vlr26; //campo livre quantidade ea011vlr26
	protected Decimal    ea011vlr27; //campo livre quantidade ea011vlr27
	protected Decimal    ea011vlr28; //campo livre quantidade ea011vlr28
	protected Decimal    ea011vlr29; //campo livre quantidade ea011vlr29
	protected Decimal    ea011vlr30; //campo livre quantidade ea011vlr30
	protected Decimal    ea011vlr31; //campo livre quantidade ea011vlr31
	protected Decimal    ea011vlr32; //campo livre quantidade ea011vlr32
	protected Decimal    ea011vlr33; //campo livre quantidade ea011vlr33
	protected Decimal    ea011vlr34; //campo livre quantidade ea011vlr34
	protected Decimal    ea011vlr35; //campo livre quantidade ea011vlr35
	protected Decimal    ea011vlr36; //campo livre quantidade ea011vlr36
	protected Decimal    ea011vlr37; //campo livre quantidade ea011vlr37
	protected Decimal    ea011vlr38; //campo livre quantidade ea011vlr38
	protected Decimal    ea011vlr39; //campo livre quantidade ea011vlr39
	protected Decimal    ea011vlr40; //campo livre quantidade ea011vlr40
	protected Decimal    ea011vlr41; //campo livre quantidade ea011vlr41
	protected Decimal    ea011vlr42; //campo livre quantidade ea011vlr42
	protected Decimal    ea011vlr43; //campo livre quantidade ea011vlr43
	protected Decimal    ea011vlr44; //campo livre quantidade ea011vlr44
	protected Decimal    ea011vlr45; //campo livre quantidade ea011vlr45
	protected Decimal    ea011vlr46; //campo livre quantidade ea011vlr46
	protected Decimal    ea011vlr47; //campo livre quantidade ea011vlr47
	protected Decimal    ea011vlr48; //campo livre quantidade ea011vlr48
	protected Decimal    ea011vlr49; //campo livre quantidade ea011vlr49
	protected Decimal    ea011vlr50; //campo livre quantidade ea011vlr50
	protected Decimal    ea011vlr51; //campo livre quantidade ea011vlr51
	protected Decimal    ea011vlr52; //campo livre quantidade ea011vlr52
	protected Decimal    ea011vlr53; //campo livre quantidade ea011vlr53
	protected Decimal    ea011vlr54; //campo livre quantidade ea011vlr54
	protected Decimal    ea011vlr55; //campo livre quantidade ea011vlr55
	
	/**
	 * Replaces this placeholder's state with the stored record of the same class and id. The id
	 * comes from getValorId(), so it must already be set on the lazy instance before this runs.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec novaEntidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			// A missing row is an error here rather than an empty entity, so a lazy reference to a
			// deleted record fails loudly instead of showing blank fields.
			if (novaEntidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			// The copy has to finish before isLazy is cleared. If it throws, the flag stays true
			// and a later call tries the load again.
			ormDuplicarLazy(novaEntidade);
			// Clearing the flag only after a successful copy keeps a half-filled entity from being
			// treated as loaded.
			isLazy = false;
			
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	
	/**
	 * Copies every persisted column and child collection from a freshly loaded instance into this
	 * one. The argument must be an Ea011, or the cast throws ClassCastException before any field
	 * changes.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {Ea011 entidade = (Ea011) entidadeMultitec;
		// The id and version are copied along with the data, so this instance takes on the loaded
		// row's identity and version.
		ea011id = entidade.ea011id;
		ea011versao = entidade.ea011versao;
		// The document link and the other entity links are taken as they are in the source, which
		// may itself hold lazy placeholders for them.
		ea01ByEa011doc = entidade.ea01ByEa011doc;
		ea011seq = entidade.ea011seq;
		ea011ti = entidade.ea011ti;
		ab50 = entidade.ab50;
		ea011descr = entidade.ea011descr;
		ea011complem = entidade.ea011complem;
		ea011espec = entidade.ea011espec;
		ea011umf = entidade.ea011umf;
		ea011umv = entidade.ea011umv;
		ea011umu = entidade.ea011umu;
		ea011umc = entidade.ea011umc;
		ea011umt = entidade.ea011umt;
		ab54 = entidade.ab54;
		ab19ByEa011local = entidade.ab19ByEa011local;
		ea011lote = entidade.ea011lote;
		ea011serie = entidade.ea011serie;
		ab15 = entidade.ab15;
		ea011num = entidade.ea011num;
		ab80 = entidade.ab80;
		ea011dtentrega = entidade.ea011dtentrega;
		ea011dtfabric = entidade.ea011dtfabric;
		ea011dtvalid = entidade.ea011dtvalid;
		ea011dtlivre0 = entidade.ea011dtlivre0;
		ea011ci = entidade.ea011ci;
		ab10 = entidade.ab10;
		ab55 = entidade.ab55;
		ea011origemcred = entidade.ea011origemcred;
		ea011clasreceita = entidade.ea011clasreceita;
		ab19ByEa011codbccred = entidade.ab19ByEa011codbccred;
		ea601 = entidade.ea601;
		ab19ByEa011csosn = entidade.ab19ByEa011csosn;
		ab19ByEa011csticms = entidade.ab19ByEa011csticms;
		ab19ByEa011cstipi = entidade.ab19ByEa011cstipi;
		ea011codenqlegal = entidade.ea011codenqlegal;
		ab19ByEa011cstpis = entidade.ab19ByEa011cstpis;
		ab19ByEa011cstcofins = entidade.ab19ByEa011cstcofins;
		ea011motdeso = entidade.ea011motdeso;
		ab13 = entidade.ab13;
		ab19ByEa011natoper = entidade.ab19ByEa011natoper;
		ea011txcomis0 = entidade.ea011txcomis0;
		ea011txcomis1 = entidade.ea011txcomis1;
		ea011txcomis2 = entidade.ea011txcomis2;
		ea011txcomis3 = entidade.ea011txcomis3;
		ea011txcomis4 = entidade.ea011txcomis4;
		ea011formula = entidade.ea011formula;
		ba011 = entidade.ba011;
		cb021 = entidade.cb021;
		ea011pedcli = entidade.ea011pedcli;
		ea011seqpedcli = entidade.ea011seqpedcli;
		ab20 = entidade.ab20;
		ab40 = entidade.ab40;
		ab36 = entidade.ab36;
		ab37 = entidade.ab37;
		ab17 = entidade.ab17;
		ab16 = entidade.ab16;
		ea011codif = entidade.ea011codif;
		ea011tanque = entidade.ea011tanque;
		ea01ByEa011docult = entidade.ea01ByEa011docult;
		ea011msg = entidade.ea011msg;
		ea011precomin = entidade.ea011precomin;
		ea011precomax = entidade.ea011precomax;
		ea011aliqecf = entidade.ea011aliqecf;
		ea011totecf = entidade.ea011totecf;
		ea011incentivo = entidade.ea011incentivo;
		ea011indiciss = entidade.ea011indiciss;
		ea011codtribiss = entidade.ea011codtribiss;
		ea011soma = entidade.ea011soma;
		ea011strnaosoma = entidade.ea011strnaosoma;
		ea011itematend = entidade.ea011itematend;
		ea011indescala = entidade.ea011indescala;
		ea011cnpjfab = entidade.ea011cnpjfab;
		ea011codagreg = entidade.ea011codagreg;
		ea011strlivre0= entidade.ea011strlivre0;
		// The numbered free-value columns are copied one by one. A new column needs a line here as
		// well as a field, or a lazy load would leave it null.
		ea011vlr0= entidade.ea011vlr0;
	    ea011vlr1= entidade.ea011vlr1;
	    ea011vlr2= entidade.ea011vlr2;
	    ea011vlr3= entidade.ea011vlr3;
	    ea011vlr4= entidade.ea011vlr4;
	    ea011vlr5= entidade.ea011vlr5;
	    ea011vlr6= entidade.ea011vlr6;
	    ea011vlr7= entidade.ea011vlr7;
	    ea011vlr8= entidade.ea011vlr8;
	    ea011vlr9= entidade.ea011vlr9;
	    ea011vlr10= entidade.ea011vlr10;
	    ea011vlr11= entidade.ea011vlr11;
	    ea011vlr12= entidade.ea011vlr12;
	    ea011vlr13= entidade.ea011vlr13;
	    ea011vlr14= entidade.ea011vlr14;
	    ea011vlr15= entidade.ea011vlr15;
	    ea011vlr16= entidade.ea011vlr16;
	    ea011vlr17= entidade.ea011vlr17;
	    ea011vlr18= entidade.ea011vlr18;
	    ea011vlr19= entidade.ea011vlr19;
	    ea011vlr20= entidade.ea011vlr20;
	    ea011vlr21= entidade.ea011vlr21;
	    ea011vlr22= entidade.ea011vlr22;
	    ea011vlr23= entidade.ea011vlr23;
	    ea011vlr24= entidade.ea011vlr24;
	    ea011vlr25= entidade.ea011vlr25;
	    ea011vlr26= entidade.ea011vlr26;
	    ea011vlr27= entidade.ea011vlr27;
	    ea011vlr28= entidade.ea011vlr28;
	    ea011vlr29= entidade.ea011vlr29;
	    ea011vlr30= entidade.ea011vlr30;
	    ea011vlr31= entidade.ea011vlr31;
	    ea011vlr32= entidade.ea011vlr32;
	    ea011vlr33= entidade.ea011vlr33;
	    ea011vlr34= entidade.ea011vlr34;
	    ea011vlr35= entidade.ea011vlr35;
	    ea011vlr36= entidade.ea011vlr36;
	    ea011vlr37= entidade.ea011vlr37;
	    ea011vlr38= entidade.ea011vlr38;
	    ea011vlr39= entidade.ea011vlr39;
	    ea011vlr40= entidade.ea011vlr40;
	    ea011vlr41= entidade.ea011vlr41;
	    ea011vlr42= entidade.ea011vlr42;
	    ea011vlr43= entidade.ea011vlr43;
	    ea011vlr44= entidade.ea011vlr44;
	    ea011vlr45= entidade.ea011vlr45;
	    ea011vlr46= entidade.ea011vlr46;
	    ea011vlr47= entidade.ea011vlr47;
	    ea011vlr48= entidade.ea011vlr48;
	    ea011vlr49= entidade.ea011vlr49;
	    ea011vlr50= entidade.ea011vlr50;
	    ea011vlr51= entidade.ea011vlr51;
	    ea011vlr52= entidade.ea011vlr52;
	    ea011vlr53= entidade.ea011vlr53;
	    ea011vlr54= entidade.ea011vlr54;
	    ea011vlr55= entidade.ea011vlr55;
	    ea011vlr56= entidade.ea011vlr56;
	    ea011vlr57= entidade.ea011vlr57;
	    ea011vlr58= entidade.ea011vlr58;
	    ea011vlr59= entidade.ea011vlr59;
	    ea011vlr60= entidade.ea011vlr60;
	    ea011vlr61= entidade.ea011vlr61;
	    ea011vlr62= entidade.ea011vlr62;
	    ea011vlr63= entidade.ea011vlr63;
	    ea011vlr64= entidade.ea011vlr64;
	    ea011vlr65= entidade.ea011vlr65;
	    ea011vlr66= entidade.ea011vlr66;
	    ea011vlr67= entidade.ea011vlr67;
	    ea011vlr68= entidade.ea011vlr68;
	    ea011vlr69= entidade.ea011vlr69;
	    ea011vlr70= entidade.ea011vlr70;
	    ea011vlr71= entidade.ea011vlr71;
	    ea011vlr72= entidade.ea011vlr72;
	    ea011vlr73= entidade.ea011vlr73;
	    ea011vlr74= entidade.ea011vlr74;
	    ea011vlr75= entidade.ea011vlr75;
	    ea011vlr76= entidade.ea011vlr76;
	    ea011vlr77= entidade.ea011vlr77;
	    ea011vlr78= entidade.ea011vlr78;
	    ea011vlr79= entidade.ea011vlr79;
	    ea011vlr80= entidade.ea011vlr80;
	    ea011vlr81= entidade.ea011vlr81;
	    ea011vlr82= entidade.ea011vlr82;
	    ea011vlr83= entidade.ea011vlr83;
	    ea011vlr84= entidade.ea011vlr84;
	    ea011vlr85= entidade.ea011vlr85;
	    ea011vlr86= entidade.ea011vlr86;
	    ea011vlr87= entidade.ea011vlr87;
	    ea011vlr88= entidade.ea011vlr88;
	    ea011vlr89= entidade.ea011vlr89;
	    ea011vlr90= entidade.ea011vlr90;
	    ea011vlr91= entidade.ea011vlr91;
	    ea011vlr92= entidade.ea011vlr92;
	    ea011vlr93= entidade.ea011vlr93;
	    ea011vlr94= entidade.ea011vlr94;
	    ea011vlr95= entidade.ea011vlr95;
	    ea011vlr96= entidade.ea011vlr96;
	    ea011vlr97= entidade.ea011vlr97;
	    ea011vlr98= entidade.ea011vlr98;
	    ea011vlr99= entidade.ea011vlr99;
	    ea011vlr100= entidade.ea011vlr100;
	    ea011vlr101= entidade.ea011vlr101;
	    ea011vlr102= entidade.ea011vlr102;
	    ea011vlr103= entidade.ea011vlr103;
	    ea011vlr104= entidade.ea011vlr104;
	    ea011vlr105= entidade.ea011vlr105;
	    ea011vlr106= entidade.ea011vlr106;
	    ea011vlr107= entidade.ea011vlr107;
	    ea011vlr108= entidade.ea011vlr108;
	    ea011vlr109= entidade.ea011vlr109;
	    ea011vlr110= entidade.ea011vlr110;
	    ea011vlr111= entidade.ea011vlr111;
	    ea011vlr112= entidade.ea011vlr112;
	    ea011vlr113= entidade.ea011vlr113;
	    ea011vlr114= entidade.ea011vlr114;
	    ea011vlr115= entidade.ea011vlr115;
	    ea011vlr116= entidade.ea011vlr116;
	    ea011vlr117= entidade.ea011vlr117;
	    ea011vlr118= entidade.ea011vlr118;
	    ea011vlr119= entidade.ea011vlr119;
	    ea011vlr120= entidade.ea011vlr120;
	    ea011vlr121= entidade.ea011vlr121;
	    ea011vlr122= entidade.ea011vlr122;
	    ea011vlr123= entidade.ea011vlr123;
	    ea011vlr124= entidade.ea011vlr124;
	    ea011vlr125= entidade.ea011vlr125;
	    ea011vlr126= entidade.ea011vlr126;
	    ea011vlr127= entidade.ea011vlr127;
	    ea011vlr128= entidade.ea011vlr128;
	    ea011vlr129= entidade.ea011vlr129;
	    // The child collections are assigned as the same instances. Changes made through either
	    // entity are visible through the other.
	    this.ea0111s = entidade.ea0111s;
	    this.ea0112s = entidade.ea0112s;
	    this.ea0113s = entidade.ea0113s;
	    this.ea0114s = entidade.ea0114s;
	    this.ea0115s = entidade.ea0115s;
		
		// Custom fields are handled after the fixed columns so they run on an already populated
		// entity.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		// A class with no custom fields defined gets null here. Returning early is the only case
		// where the loop is skipped.
		if (customFields == null) {
			return;
		}
		// Each custom field's current value is read and written back under the same name with the
		// flag false. An empty array runs no iterations.
		for (int i = 0; i < customFields.length; i++) {
			setCustomFieldValue(customFields[i].getNome(), this.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}

}
