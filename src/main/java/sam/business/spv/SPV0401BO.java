/*
 * Records a return or exchange against existing sale documents and, optionally, prints its receipt
 * report. `gravarDevolucaoTroca` does the work in one transaction, in this order: it clones the
 * header of the first source document, builds one return item per input row, and computes totals
 * and cost-center splits. It then adds accounting, fiscal and service-book entries as the PCD
 * flags ask, saves the document, and links each returned item to its origin. After that it writes
 * the exchange sale lines and the `Cc10` record, then runs the chosen receipt, voucher,
 * notification, settlement and printing steps. Any exception rolls the whole sequence back.
 * `getDadosIDMComprovanteDevolucaoTroca` builds the printed report from the saved document and the
 * exchange lines, and `ea01Dev` keeps the return document for callers to read afterwards.
 */
package sam.business.spv;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.cgs.Ab39BO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab38DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.dao.spv.Cc10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea016DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa65;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab36;
import cadastro.Ab38;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.scn.Db10;
import sam.vo.spv.Cc10;
import sam.vo.spv.SPVConfig;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea019;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;

public class SPV0401BO extends ProcessoMultitec{
	/**
	 * Keeps its value across calls on the same instance. It is set to the new return document only
	 * when a receipt is generated or the financial settlement runs; otherwise it keeps whatever an
	 * earlier call left, which is null at first.
	 */
	private Ea01 ea01Dev = null;
	
	/**
	 * Each `itens` row must carry `ea01id`, `ea011id` and `qtde`, and each `itensTroca` row must
	 * carry `ab50id`, `quantidade`, `unitario`, `total`, `desconto` and `acrescimo`. `aPagar` and
	 * `aReceber` are compared with zero unconditionally, so both must be non-null. Validation
	 * problems surface as `ValidacaoException`, and cancellation as `ThreadCanceladaException`;
	 * both are thrown after a rollback.
	 */
	public void gravarDevolucaoTroca(MultiMap itens, Ab18 pcd, Ab19 motivoDevolucao, String consumidor, Ab36 unidade, MultiMap itensTroca, String observacao, Decimal aPagar,
			Decimal aReceber, Long idEntidade, Decimal valorDevolvido, Decimal valorTotal, Long idFormaPgto, Integer parcelas, Ab31 condicaoPagamento, Integer numeroVias, Integer opcaoRecibo, boolean gerarValeTroca, boolean notificarContasReceber, Ab60 tabelaComissao, Integer tipoFormaPgto, SPVConfig config, Integer copiasComprovante) throws ThreadCanceladaException, Exception, ValidacaoException{
		// Stays null if one of the checks before `openTransaction` throws, and in that case null
		// is what the catch and finally blocks pass to rollback and closeSession.
		Transaction transaction	=	null;
		try{
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab18DAO ab18DAO = RootDAO.factory.getAb18DAO();
			Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
			Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
			Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Cc10DAO cc10DAO = RootDAO.factory.getCc10DAO();
			Db10DAO db10DAO = RootDAO.factory.getDb10DAO();
			Ea01DAO	ea01DAO	=	RootDAO.factory.getEa01DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
			Ea016DAO ea016DAO = RootDAO.factory.getEa016DAO();
			Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
			Ab38DAO ab38DAO = RootDAO.factory.getAb38DAO();

			// Each collaborating business object is given this process's thread control, so the
			// work they do runs under the same control object as this method.
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO(); ea01BO.setControleThread(getControleThread());
			SPV0203BO spv0203BO = ProcessoMultitec.factory.getSPV0203BO(); spv0203BO.setControleThread(getControleThread());
			Ab39BO	ab39BO = ProcessoMultitec.factory.getAb39BO(); ab39BO.setControleThread(getControleThread());
			SPV0202P3BO spv0202P3BO	= ProcessoMultitec.factory.getSPV0202P3BO(); spv0202P3BO.setControleThread(getControleThread());

			// Cancellation is checked before each stage. The exception it throws goes through the
			// catch block below, so a cancelled run leaves nothing persisted.
			if(super.isCancelado()) throw new ThreadCanceladaException();
			super.setMensagem("Gravando devolução/troca...");

			// These parameters are field indexes, not amounts. `campoQtde` selects which numeric
			// slot of an item receives the returned quantity, and `campoTotal` tells the
			// cost-center composition which slot holds the item total. If either is missing, the
			// run stops before the transaction opens.
			Decimal	campoQtde =	ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if(campoQtde ==	null)
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

			Decimal	campoTotal = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if(campoTotal == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

			// The input is checked before the PCD, so an empty item list is reported even when no
			// PCD was given.
			if(itens	== null	|| itens.size()	== 0)
				throw new ValidacaoException("Não foram informados os itens para devolução.");

			if(pcd ==	null)
				throw new ValidacaoException("Não foi informado o PCD para devolução.");

			// The representative is optional. When `idEntidade` is null, the exchange lines, the
			// `Cc10` record and the receipt all receive a null representative.
			Ab80 entidadeRep	= null;
			if(idEntidade != null)
				entidadeRep	= ab80DAO.get(idEntidade, false);

			// Only the first row's source document supplies the header. Rows that come from other
			// documents still get their own links through `Ea019` and `Ea016` after the save.
			Long idDocOrigem = itens.getValorLong(0, "ea01id");

			// The transaction opens only after the cheap validations. Every insert and update from
			// here on is undone by the catch block if any later step fails.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// The cloned header gets a null id and version 0 so that `saveOrUpdate` inserts a new
			// document instead of overwriting the source. The fields that follow replace the
			// source's type, operation, series, dates and flags with the PCD's values.
			Ea01 documento = ea01DAO.clonarHead(idDocOrigem);
			documento.setEa01id(null);
			documento.setEa01versao(0);
			documento.setAb18(pcd);
			documento.setAb15ByEa01tipo(pcd.getAb15ByAb18doctipo());
			documento.setEa01oper(pcd.getAb18oper());
			documento.setEa01tipooper(pcd.getAb18tipooper());
			documento.setEa01serie(pcd.getAb15ByAb18doctipo().getAb15serie());
			documento.setAb19ByEa01devmotivo(motivoDevolucao);
			documento.setEa01subserie(null);
			documento.setEa01dtemis(new	Date());
			documento.setEa01emissao(0);
			documento.setEa01dtes(new Date());
			documento.setEa01hres(null);
			documento.setEa01ecfserie("0");
			// The CFOP code is taken from the PCD when it has one, and is null otherwise; it is
			// never kept from the source document.
			documento.setEa01cfop(pcd.getAb13ByAb18cfop() == null ? null : pcd.getAb13ByAb18cfop().getAb13codigo());

			// The operation-nature text is cut to 50 characters. A 62-character description keeps
			// its first 50, and the field is null when the PCD has no nature.
			documento.setEa01natoper(pcd.getAb19ByAb18natoper()	!= null ?
										(pcd.getAb19ByAb18natoper().getAb19descr().length()	<= 50 ? pcd.getAb19ByAb18natoper().getAb19descr() :
										pcd.getAb19ByAb18natoper().getAb19descr().substring(0, 50)) : null);

			documento.setAb14(pcd.getAb14());
			documento.setEa01marca(pcd.getAb18marca());
			documento.setEa01numero(pcd.getAb18numero());
			documento.setEa01especie(pcd.getAb18especie());

			// Observation lines from the source are blanked so the return document does not repeat
			// the original sale's remarks.
			documento.setEa01obs1(null);
			documento.setEa01obs2(null);
			documento.setEa01obs3(null);
			documento.setEa01obs4(null);
			documento.setEa01obs5(null);
			documento.setEa01obs6(null);
			// The company, the last-change stamp, the creating user and the user's default level
			// are taken from the current session, not from the source document.
			documento.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
			documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
			documento.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());
			documento.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

			documento.setEa01imprdtes(pcd.getAb18imprdtes());
			documento.setEa01scf(pcd.getAb18scf());
			documento.setEa01sce(pcd.getAb18sce());
			documento.setEa01sgc(pcd.getAb18sgc());
			documento.setEa01scc(pcd.getAb18scc());
			documento.setEa01si(pcd.getAb18si());
			documento.setEa01slf(pcd.getAb18slf());
			documento.setEa01sgtir(pcd.getAb18sgtir());
			documento.setEa01emisdoc(pcd.getAb18emisdoc());
			documento.setEa01emisfat(pcd.getAb18emisfat());
			documento.setEa01emisoe(pcd.getAb18emisoe());
			documento.setEa01emisrot(pcd.getAb18emisrot());
			documento.setEa01fci(pcd.getAb18fci());
			documento.setEa01ls(pcd.getAb18ls());

			// The attendance flag, validation flag, key, protocol and retained total are reset, so
			// the new document does not inherit the source's processing state.
			documento.setEa01pedatend(0);
			documento.setEa01nfp(pcd.getAb18nfp());
			documento.setEa01validnfe(0);
			documento.setEa01chavenfe(null);
			documento.setEa01protnfe(null);
			documento.setEa01totalret(new Decimal(0));

			// The additional-data record attached to the clone is reused. Clearing its id and
			// version makes it save as a new row alongside the new header.
			Ea012 dadosAdicionaisEa012 = documento.getDadosAdicionaisEa012();
			dadosAdicionaisEa012.setEa012id(null);
			dadosAdicionaisEa012.setEa012versao(0);

			// Maps each source item to its return item. The links are written from this map only
			// after the document has been saved.
			Map pares = new	HashMap();

			// Return items are numbered 1, 2, 3… in input order, whatever sequence they had in the
			// source document.
			int seq	= 1;
			for(int	idx	= 0; idx < itens.size(); idx++){
				if(super.isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Obtendo Itens do Documento para Devolução - Item "	+ seq);

				Long idItemOrigem = itens.getValorLong(idx,	"ea011id");
				Decimal	qtdeDevolvida =	itens.getValorDecimal(idx, "qtde");
				// The source item is loaded separately from the clone, because the source is
				// needed later as the link key and for its document reference.
				Ea011 itemOrigem	= ea011DAO.get(idItemOrigem, false);
				Ea011 itemDev =	ea011DAO.clonar(idItemOrigem);
				itemDev.setEa011id(null);
				itemDev.setEa011versao(0);
				itemDev.setEa011seq(seq);
				// For operation 0, the item's `umc` unit is copied from its `umv` unit.
				if(pcd.getAb18oper().equals(0))
					itemDev.setEa011umc(itemDev.getEa011umv());
				// Only the quantity slot is overwritten here. The other values are recomputed by
				// `calcularItens` further down.
				itemDev.setValor(campoQtde.intValue(), qtdeDevolvida);
				Ab50 item = itemDev.getAb50();

				// Precedence: the PCD's value comes first; otherwise the product's own value is
				// used for operation 0; any other operation gets null. The location field below
				// follows the same rule.
				if(pcd.getAb54ByAb18stat() != null)
					itemDev.setAb54(pcd.getAb54ByAb18stat());
				else if(pcd.getAb18oper().equals(0))
					itemDev.setAb54(item.getAb54());
				else
					itemDev.setAb54(null);

				if(pcd.getAb19ByAb18local()	!= null)
					itemDev.setAb19ByEa011local(pcd.getAb19ByAb18local());
				else if(pcd.getAb18oper().equals(0))
					itemDev.setAb19ByEa011local(item.getAb19ByAb50local());
				else
					itemDev.setAb19ByEa011local(null);

				itemDev.setAb16(pcd.getAb16ByAb18pccd());
				itemDev.setAb17(pcd.getAb17ByAb18pfcd());

				// The lookup key joins the product's `csta` value with the code of the PCD's
				// `cstb`. For example, 0 and "00" give "000". When either part is missing the key
				// is null, and whenever the lookup yields no record the product's default is used.
				Ab19 csticms = ab19DAO.findByUniqueKey(7, item.getAb50csta() != null && pcd.getAb19ByAb18cstb() != null ? item.getAb50csta().toString()+pcd.getAb19ByAb18cstb().getAb19codigo() : null);
				if(csticms == null)
					csticms = item.getAb19ByAb50csticms();
				itemDev.setAb19ByEa011csticms(csticms);

				// When the PCD leaves this code empty, operations 0 and 2 take the product's "e"
				// variant and every other operation takes its "s" variant. The PIS and COFINS
				// codes below use the same choice.
				Ab19 cstipi	= pcd.getAb19ByAb18cstipi();
				if(cstipi == null)
					cstipi = (pcd.getAb18oper().equals(0) || pcd.getAb18oper().equals(2) ? item.getAb19ByAb50cstipie() : item.getAb19ByAb50cstipis());
				itemDev.setAb19ByEa011cstipi(cstipi);

				// Precedence: the PCD's code, then the product's, then the one on the product's
				// `Ab10`, and null when none of them is set.
				itemDev.setEa011codenqlegal(pcd.getAb18codenqlegal() != null ? pcd.getAb18codenqlegal() : (item.getAb50codenqlegal() != null ? item.getAb50codenqlegal() : (item.getAb10() != null ? item.getAb10().getAb10codenqlegal() : null)));

				Ab19 cstpis	= pcd.getAb19ByAb18cstpis();
				if(cstpis == null)
					cstpis = (pcd.getAb18oper().equals(0) || pcd.getAb18oper().equals(2) ? item.getAb19ByAb50cstpise() : item.getAb19ByAb50cstpiss());
				itemDev.setAb19ByEa011cstpis(cstpis);

				Ab19 cstcofins = pcd.getAb19ByAb18cstcofins();
				if(cstcofins ==	null)
					cstcofins =	(pcd.getAb18oper().equals(0) || pcd.getAb18oper().equals(2) ? item.getAb19ByAb50cstcofinse() : item.getAb19ByAb50cstcofinss());
				itemDev.setAb19ByEa011cstcofins(cstcofins);

				// Resolved the same way as `csticms`, but with key type 41 and the PCD's `csosnb`
				// code; the product's default is the fallback.
				Ab19 csosn = ab19DAO.findByUniqueKey(41, item.getAb50csta() != null && pcd.getAb19ByAb18csosnb() != null ? item.getAb50csta().toString()+pcd.getAb19ByAb18csosnb().getAb19codigo() : null);
				if(csosn == null)
					csosn =	item.getAb19ByAb50csosn();

				itemDev.setAb19ByEa011csosn(csosn);
				Ab19 codbccred = pcd.getAb19ByAb18codbccred();
				if(codbccred == null)
					codbccred =	item.getAb19ByAb50codbccred();
				itemDev.setAb19ByEa011codbccred(codbccred);
				itemDev.getEa011origemcred();
				Integer	origemCred;
				// A value of 9 on the PCD means "take the product's value"; any other value is
				// applied directly. The revenue classification below uses the same convention.
				if(pcd.getAb18origemcred().equals(9))
					origemCred = item.getAb50origemcred();
				else
					origemCred = pcd.getAb18origemcred();
				itemDev.setEa011origemcred(origemCred);
				itemDev.getEa011clasreceita();
				Integer	clasReceita;
				if(pcd.getAb18clasreceita().equals(9))
					clasReceita = item.getAb50clasreceita();
				else
					clasReceita	= pcd.getAb18clasreceita();

				itemDev.setEa011clasreceita(clasReceita);
				itemDev.setEa011motdeso(pcd.getAb18motdeso());
				itemDev.setAb13(pcd.getAb13ByAb18cfop());
				itemDev.setAb19ByEa011natoper(pcd.getAb19ByAb18natoper());

				// Recomputes the item's values from the cloned header, the PCD and the new
				// quantity. The header id passed here is still null, because the document is saved
				// only later.
				ea01BO.calcularItens(itemDev, pcd, documento.getAb80ByEa01ent(),
									documento.getAa70(),
									documento.getAb31(),
									documento.getAb60(),
									documento.getEa01id(),
									documento.getEa01dtemis(),
									documento.getEa01dtes(),
									dadosAdicionaisEa012.getEa012datacambio(),
									documento.getAb80ByEa01rep0(),
									documento.getAb80ByEa01rep1(),
									documento.getAb80ByEa01rep2(),
									documento.getAb80ByEa01rep3(),
									documento.getAb80ByEa01rep4(),
									documento.getEa01txcomis0(),
									documento.getEa01txcomis1(),
									documento.getEa01txcomis2(),
									documento.getEa01txcomis3(),
									documento.getEa01txcomis4(),
									documento.getAb19ByEa01devmotivo(),
									dadosAdicionaisEa012.getAb80ByEa012despacho(),
									dadosAdicionaisEa012.getAb80ByEa012redespacho(),
									dadosAdicionaisEa012.getAa601ByEa012emunicipio(),
									null,
									"SPV0401");

				// Any of the 130 value slots at or below -1 is set to zero. For example, -1.0 and
				// -3 become 0, while -0.5 is kept.
				for(int	k = 0; k < 130;	k++){
					Decimal	valorItem =	itemDev.getValor(k);
					if(valorItem.compareTo(-1.0) <= 0)
						valorItem =	new	Decimal(0);
					itemDev.setValor(k,	valorItem);
				}

				// The item is attached before totalization, because `totalizarItens` sums the
				// items held by the document.
				documento.addToEa011s(itemDev);

				//pares	= 0-itens	originais, 1-itens devolucao
				pares.put(itemOrigem, itemDev);
			    seq++;

			}

			// Header totals have to exist before the cost-center split, numbering, accounting and
			// fiscal steps read them.
			ea01BO.totalizarItens(documento);

			// The result is keyed by cost-center id, with a "valor" amount and a "mapNat" map from
			// nature id to amount. Each key becomes one `Ea015` split with one `Ea0151` child per
			// nature.
			MultiKeyMap centrosCusto = ea01BO.comporCentrosCustoNaturezas(documento.getEa011s(), pcd, dadosAdicionaisEa012.getEa012despfrete(), campoTotal.intValue(), true);

			if(centrosCusto	!= null	&& centrosCusto.size() > 0){
				Set	chaves = centrosCusto.keySet();
				Iterator it	= chaves.iterator();
				Object chavePrincipal;
				while(it.hasNext()){
					chavePrincipal = it.next();
					Ea015 rateioCc = new Ea015();
					rateioCc.setAb20(ab20DAO.get((Long)chavePrincipal, false));
					rateioCc.setEa015valor(centrosCusto.getValorDecimal(chavePrincipal, "valor"));

					Map valoresNat = (Map)centrosCusto.getValueAt(chavePrincipal, "mapNat");
					if(valoresNat !=null && valoresNat.size() >	0){
						Set	chavesNat =	valoresNat.keySet();
						Iterator itNat = chavesNat.iterator();
						Object chaveSecundaria;
						while(itNat.hasNext()){
							chaveSecundaria	= itNat.next();
							Ea0151 rateioNat = new Ea0151();
							rateioNat.setAb40(ab40DAO.get((Long)chaveSecundaria, false));
							rateioNat.setEa0151valor((Decimal)valoresNat.get(chaveSecundaria));
							rateioCc.addToEa0151s(rateioNat);
						}
					}

					documento.addToEa015s(rateioCc);
				}
			}

			// The lock on the document type is taken before the next number is read, so the number
			// is chosen while the lock is held.
			ea01BO.lock(documento.getAb15ByEa01tipo().getAb15id());
			documento.setEa01num(ea01DAO.findNextNumLctoByTipoDocAndEcfSerie(documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01ecfserie()));

			Ea03DAO	ea03DAO	= RootDAO.factory.getEa03DAO();
			Ea031DAO ea031DAO =	RootDAO.factory.getEa031DAO();
			Ab21DAO ab21DAO	= RootDAO.factory.getAb21DAO();

			// Accounting entries are built only when the PCD's `sgc` flag is above zero. Any
			// entries carried over from the clone are cleared first, so only freshly computed ones
			// remain.
			if(pcd.getAb18sgc().compareTo(0) > 0){
				if(super.isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Contabilização - Ea03 e Rateio por Centros de Custo - Ea031");
				MultiKeyMap lancamentos	= ea01BO.contabilizar(documento, 2);
				if(documento.getEa03s() != null)
					documento.getEa03s().clear();
				if(lancamentos	!= null	&& lancamentos.size() > 0){
					Set	chaves = lancamentos.keySet();
					Iterator it	= chaves.iterator();
					Object chavePrincipal;
					while(it.hasNext()){
						chavePrincipal = it.next();
						Integer	lct	= lancamentos.getValorInteger(chavePrincipal, "lct");
						// Each entry reuses an existing row for the same document and entry number
						// when one is found; otherwise a new row is created. The split rows below
						// follow the same pattern.
						Ea03 lancamento	= ea03DAO.findByUniqueKey(documento.getEa01id(), lct);
						if(lancamento == null)
							lancamento = new Ea03();
						lancamento.setEa03lct(lct);
						lancamento.setAb21ByEa03ctadeb(ab21DAO.get(lancamentos.getValorLong(chavePrincipal, "ctadeb"),	false));
						lancamento.setAb21ByEa03ctacred(ab21DAO.get(lancamentos.getValorLong(chavePrincipal, "ctacred"),	false));
						lancamento.setEa03ctacc(lancamentos.getValorInteger(chavePrincipal,	"ctacc"));
						lancamento.setEa03valor(lancamentos.getValorDecimal(chavePrincipal,	"valor"));
						lancamento.setEa03ci(lancamentos.getValorInteger(chavePrincipal, "ci"));
						lancamento.setEa03hist(lancamentos.getValorString(chavePrincipal, "hist"));
						lancamento.setEa03origem(lancamentos.getValorInteger(chavePrincipal, "origem"));
						lancamento.setEa03slf(lancamentos.getValorInteger(chavePrincipal, "slf"));

						Map	valoresCc =	(Map)lancamentos.getValueAt(chavePrincipal,	"mapCC");
						if(valoresCc !=null	&& valoresCc.size()	> 0){
							Set	chavesCc = valoresCc.keySet();
							Iterator itCc =	chavesCc.iterator();
							Object chaveSecundaria;
							while(itCc.hasNext()){
								chaveSecundaria	= itCc.next();
								// An unknown cost-center id aborts the whole run, and the catch
								// block rolls everything back.
								Ab20 centroCusto = ab20DAO.get((Long)chaveSecundaria,	false);
								if(centroCusto == null)
									throw new ValidacaoException("Centro de custo não encontrado.");
								Ea031 rateio = ea031DAO.findByUniqueKey(lancamento.getEa03id(),	centroCusto.getAb20id());
								if(rateio == null)
									rateio = new Ea031();
								rateio.setAb20(centroCusto);
								rateio.setEa031valor((Decimal)valoresCc.get(chaveSecundaria));
								lancamento.addToEa031s(rateio);
							}
						}
						documento.addToEa03s(lancamento);
					}
				}
			}

			// Fiscal entries are produced only when `slf` equals 1. Previous ones are cleared, and
			// `comporLancamentoFiscal` attaches the computed set.
			if(pcd.getAb18slf().equals(1)){
				if(super.isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
				MultiKeyMap lancFiscais	= ea01BO.lancamentoFiscal(pcd.getAb18id(), documento, documento.getEa01emissao(), documento.getEa01dtemis(), documento.getEa01dtes());
				if(documento.getEa04s()	!= null)
					documento.getEa04s().clear();
				ea01BO.comporLancamentoFiscal(documento, lancFiscais);
			}

			Ea05DAO	ea05DAO	= RootDAO.factory.getEa05DAO();

			// Service-book rows are produced only when `ls` equals 1, with one `Ea05` per row
			// returned by `livroServico`.
			if(pcd.getAb18ls().equals(1)){
				if(super.isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Livro de Serviço - Ea05");
				MultiMap livroServicos = ea01BO.livroServico(pcd.getAb18id(), documento);
				if(documento.getEa05s()	!= null)
					documento.getEa05s().clear();
				if(livroServicos != null && livroServicos.size() >	0){
					for(int	idx	= 0; idx < livroServicos.size(); idx++){
						Ea05 livro = ea05DAO.findByUniqueKey(documento.getEa01id());
						if(livro ==	null)
							livro =	new	Ea05();
						livro.setAb19ByEa05cfps((Ab19)livroServicos.getValueAt(idx,	"cfps"));
						livro.setAb19ByEa05tiposerv((Ab19)livroServicos.getValueAt(idx,	"tiposerv"));
						livro.setEa05tipoiss(livroServicos.getValorInteger(idx, "tipoiss"));
						livro.setAb19ByEa05recol((Ab19)livroServicos.getValueAt(idx,	"recol"));
						livro.setEa05serv(livroServicos.getValorDecimal(idx,	"serv"));
						livro.setEa05mat(livroServicos.getValorDecimal(idx,	"mat"));
						livro.setEa05serv(livroServicos.getValorDecimal(idx,	"serv"));
						livro.setEa05subemp(livroServicos.getValorDecimal(idx,	"subemp"));
						livro.setEa05bciss(livroServicos.getValorDecimal(idx,	"bciss"));
						livro.setEa05txiss(livroServicos.getValorDecimal(idx,	"txiss"));
						livro.setEa05iss(livroServicos.getValorDecimal(idx,	"iss"));
						livro.setEa05isento(livroServicos.getValorDecimal(idx,	"isento"));
						livro.setEa05remdev(livroServicos.getValorDecimal(idx,	"remdev"));
						livro.setEa05obs(livroServicos.getValorString(idx,	"obs"));
						livro.setEa05obsvalor(livroServicos.getValorDecimal(idx,	"obsvalor"));
						documento.addToEa05s(livro);
					}
				}
			}

			// The document and all children attached above are saved together. Links and registers
			// are written after this so they can reference the saved document and items.
			ea01DAO.saveOrUpdate(documento);

			// Collects the distinct source documents. Several returned items from one document
			// yield a single register entry below.
			Set	documentosOrigem = new HashSet();
			if(pares !=	null &&	pares.size() > 0){
				Set	chaves = pares.keySet();
				Iterator it	= chaves.iterator();
				while(it.hasNext()){
					Ea011 itemOrigem = (Ea011)it.next();
					Ea011 itemDev =	(Ea011)pares.get(itemOrigem);

					Ea01 docOrigem	= itemOrigem.getEa01ByEa011doc();
					documentosOrigem.add(docOrigem);

					// One link per returned item, tying the source document and item to the return
					// document and item.
					Ea019 vinculo =	new	Ea019();
					vinculo.setEa01ByEa019doc(docOrigem);
					vinculo.setEa011ByEa019seq(itemOrigem);
					vinculo.setEa01ByEa019docd(itemDev.getEa01ByEa011doc());
					vinculo.setEa011ByEa019seqd(itemDev);
					ea019DAO.saveOrUpdate(vinculo);
				}
			}

			Iterator it	= documentosOrigem.iterator();
			while(it.hasNext()){
				Ea01 docOrigem	= (Ea01)it.next();
				// Copies the source document's type, number, issue date, entity and ECF series
				// into a register attached to the return document.
				Ea016 registro = new Ea016();
				registro.setAb15(docOrigem.getAb15ByEa01tipo());
				registro.setEa016num(docOrigem.getEa01num());
				registro.setEa016data(docOrigem.getEa01dtemis());
				registro.setAb80(docOrigem.getAb80ByEa01ent());
				registro.setEa016ecfserie(docOrigem.getEa01ecfserie());
				documento.addToEa016s(registro);
				ea016DAO.saveOrUpdate(registro);
			}

			List listaTroca	= null;

			// Exchange lines are written only when replacement items were given, and they need a
			// business unit.
			if(itensTroca != null && itensTroca.size() > 0){

				if(unidade == null)
					throw new ValidacaoException("Não foi encontrada a unidade de negócio para efetuar a troca.");

				// Cost-center fallback: the unit's own center, then the center of the unit's
				// `Ab35`, then the one named by the `CCUSTOSAIDA` parameter.
				Ab20 centroCustoUnidade =	unidade.getAb20();
				if(centroCustoUnidade == null)
					centroCustoUnidade = unidade.getAb35().getAb20();
				if(centroCustoUnidade == null){
					String codCcSaida =	ab01DAO.findOneStringByCcp("CCUSTOSAIDA", "SRF");
					if(codCcSaida == null)
						throw new ValidacaoException("Parâmetro CCUSTOSAIDA - SRF não encontrado.");
					centroCustoUnidade = ab20DAO.findByUniqueKey(codCcSaida);
				}

				// All lines of one exchange share this single identifier, while each line gets its
				// own entry number from `findProximoLcto`.
				Long identVda =	db10DAO.findProximaIdentVda();

				listaTroca = new ArrayList();

				for(int	idx	= 0; idx < itensTroca.size(); idx++){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					super.setMensagem("Gerando lançamentos da troca "+(idx+1));

					Long idItem	= itensTroca.getValorLong(idx, "ab50id");
					Decimal	quantidade = itensTroca.getValorDecimal(idx, "quantidade");
					Decimal unitario = itensTroca.getValorDecimal(idx, "unitario");
					Decimal total = itensTroca.getValorDecimal(idx, "total");
					Decimal desconto = itensTroca.getValorDecimal(idx, "desconto");
					Decimal	acrescimo =	itensTroca.getValorDecimal(idx,	"acrescimo");
					Ab50 itemTroca = ab50DAO.get(idItem, false);

					Db10 vda = new Db10();
					vda.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora("DB"));
					vda.setDb10data(new	Date());
					vda.setDb10identvda(identVda);
					vda.setDb10cmd(0);
					vda.setAb80ByDb10ent(documento.getAb80ByEa01ent());
					vda.setAb36(unidade);
					vda.setAb50(itemTroca);
					vda.setDb10formula(0);
					vda.setDb10qt(quantidade);
					vda.setDb10unit(unitario);
					vda.setDb10total(total);
					vda.setDb10desc(desconto);
					vda.setDb10acresc(acrescimo);
					vda.setAb40(itemTroca.getAb40ByAb50nats());
					vda.setAb20(centroCustoUnidade);
					vda.setAb80ByDb10rep(entidadeRep);
					vda.setDb10obs(null);
					vda.setDb10sce(0);
					vda.setDb10spv(1);

					// The payment form and installment count are stored on every line. The receipt
					// report later reads them from the first line only.
					vda.setAb38(idFormaPgto	!= null	? ab38DAO.load(idFormaPgto)	: null);
					vda.setDb10parcelas(parcelas);

					vda.setDb10nv(0);
					vda.setDb10du(MetodosDiversos.getDataUsrUltimaAlteracao());
					vda.setDb10lct(db10DAO.findProximoLcto());

					db10DAO.saveOrUpdate(vda);

					listaTroca.add(vda);
				}
			}

			// Settlement sign: an amount to receive becomes negative, and otherwise the amount to
			// pay is used. For example, `aReceber` 30 gives -30, and `aReceber` 0 with `aPagar` 20
			// gives 20.
			Decimal	valorAcerto	= aReceber.compareTo(0.0) >	0 ? aReceber.multiply(-1.0) : aPagar;

			if(super.isCancelado()) throw new ThreadCanceladaException();
			super.setMensagem("Gerando registro da troca/devolução");

			// The exchange record is saved on every successful run, whatever receipt, voucher or
			// notification options were chosen.
			Cc10 troca = new Cc10();
			troca.setEa01(documento);
			troca.setAb36(unidade);
			troca.setCc10vlracerto(valorAcerto);
			troca.setCc10vlrdev(valorDevolvido);
			troca.setCc10consumidor(consumidor);
			troca.setAb80(entidadeRep);
			troca.setCc10obs(observacao);
			troca.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora("CC"));
			cc10DAO.saveOrUpdate(troca);

			Ab80 entidade = documento.getAb80ByEa01ent();
			boolean gerouRecibo	= false;
			// A receipt is produced only for option 2 and only when exchange lines exist. In that
			// case the later notification and settlement steps are skipped.
			if(opcaoRecibo != null && opcaoRecibo.equals(2)	&& listaTroca != null && listaTroca.size() > 0){
				if(super.isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Gerando recibo");

				Ea01 recibo = new Ea01();
				recibo.setAb31(condicaoPagamento);
				@SuppressWarnings("unused")
				Decimal	totalRecibo	= null;
				if(idFormaPgto != null){
					recibo.setAb38(ab38DAO.get(idFormaPgto, false));
					recibo.setEa01parcelas(parcelas);
				}

				recibo.setAb60(tabelaComissao);

				// The payment rows, in the column order given here, are handed to
				// `efetuarFechamentoVenda`.
				MultiMap pagamentos	=	new	MultiMap("ab38, ab15, descrFormaPgto, valor, mapParcelamento");

				String codigoPCDRecibo = config.getCodigoPCDRecibo();
				Ab18 pcdRecibo;

				// The receipt PCD comes from the configured code. A blank code or an unknown code
				// stops the run.
				if(codigoPCDRecibo != null && codigoPCDRecibo.length() > 0)
					pcdRecibo =	ab18DAO.findByUniqueKey(codigoPCDRecibo);
				else
					pcdRecibo =	null;

				if(pcdRecibo ==	null)
					throw new ValidacaoException("Não foi encontrado o PCD para Recibo.");

				// The carrier is the entity's own, or else the receipt PCD's. Its real-due-days
				// value feeds the installment calculation, and 0 is used when neither exists.
				Ab02 portador =	entidade.getAb02ByAb80cport();
				if(portador == null)
					portador = pcdRecibo.getAb02();

				int	parcelaNum = 0;

				// Installments for the amount to receive are generated only when that amount is
				// positive and a payment condition was chosen. They are numbered from 1.
				if(aReceber.compareTo(0.0) > 0 &&	condicaoPagamento !=	null){
					MultiMap parcelamento =	ea01BO.parcelamento(
									condicaoPagamento.getAb31id(),
									1,
									false,
									new Date(),
									new Date(),
									new Date(),
									aReceber, new	Decimal(0),	new	Decimal(0),
									entidade.getAb80cdescdias(), entidade.getAb80cdescdtbase(),
									portador != null ? portador.getAb02diasvctoreal().intValue() :	0,
									0, new Decimal(0), 0, new Decimal(0), 0, new Decimal(0), new Decimal(0), null, 0, 0);
					if(parcelamento	== null	|| parcelamento.size() <= 0)
						throw new ValidacaoException("Não foi gerado parcelamento para o documento.");

					for(int	p =	0; p < parcelamento.size(); p++){
						Ea013 parcela =	new	Ea013();
						parcelaNum++;
						parcela.setEa013parcela(parcelaNum);
						parcela.setEa013dtvcton(parcelamento.getValorDate(p,	"dtVctoNominal"));
						parcela.setEa013dtvctor(parcelamento.getValorDate(p,	"dtVctoReal"));
						parcela.setEa013valor(parcelamento.getValorDecimal(p, "vlrParcela"));
						parcela.setEa013multa(parcelamento.getValorDecimal(p, "multa"));
						parcela.setEa013juros(parcelamento.getValorDecimal(p, "juros"));
						parcela.setEa013encargos(parcelamento.getValorDecimal(p, "encargos"));
						parcela.setEa013desconto(parcelamento.getValorDecimal(p,	"desconto"));
						parcela.setEa013dtlimdesc(parcelamento.getValorDate(p, "dtLimiteConcDesc"));
						parcela.setEa013nomevcton(parcelamento.getValorString(p,	"nomeVctoNominal"));
						parcela.setEa013docfinanc(parcelamento.getValorInteger(p, "criacaoDocFin"));
						parcela.setAb15(null);
						parcela.setAb80(null);
						recibo.addToEa013s(parcela);
					}

					// The condition name is cut to 30 characters for the payment row.
					pagamentos.addRow(null,	null, condicaoPagamento.getAb31nome().length() > 30	? condicaoPagamento.getAb31nome().substring(0, 30) : condicaoPagamento.getAb31nome(), aReceber, parcelamento);
				}

				String codTipoDoc =	ab01DAO.findOneStringByCcp("TIPODOCDEVOLUCAOLCTFIN", "SPV");
				if(codTipoDoc == null)
					throw new ValidacaoException("Parâmetro TIPODOCDEVOLUCAOLCTFIN - SPV não encontrado.");

				Ab15 tipoDoc = ab15DAO.findByUniqueKey(codTipoDoc);

				if(tipoDoc == null)
					throw new ValidacaoException("Não foi encontrado o tipo de documento definido no parâmetro TIPODOCDEVOLUCAOLCTFIN - SPV.");

				// The remainder `valorTotal` minus `aReceber` becomes a final installment due
				// today, with a discount equal to its own value. For example, a total of 100 and
				// 30 to receive gives a 70 installment numbered after the installments for the 30.
				Decimal	saldo =	valorTotal.subtract(aReceber);
				Ea013 parcelaSaldo = new Ea013();
				parcelaNum++;
				parcelaSaldo.setEa013parcela(parcelaNum);
				parcelaSaldo.setEa013dtvcton(new Date());
				parcelaSaldo.setEa013dtvctor(new Date());
				parcelaSaldo.setEa013valor(saldo);
				parcelaSaldo.setEa013multa(new Decimal(0));
				parcelaSaldo.setEa013juros(new Decimal(0));
				parcelaSaldo.setEa013encargos(new Decimal(0));
				parcelaSaldo.setEa013desconto(saldo);
				parcelaSaldo.setEa013dtlimdesc(null);
				parcelaSaldo.setEa013nomevcton(tipoDoc.getAb15nome());
				parcelaSaldo.setEa013docfinanc(0);
				parcelaSaldo.setEa013nomeparc(null);
				parcelaSaldo.setAb15(null);
				parcelaSaldo.setAb80(null);

				recibo.addToEa013s(parcelaSaldo);

				pagamentos.addRow(null, tipoDoc, tipoDoc.getAb15nome(), saldo, null);

				// When observations are returned, the array must hold at least three entries,
				// because indexes 0 to 2 are read.
				String[] obs = spv0203BO.setarObservacoes(entidade, pcdRecibo);
				String obs1	= obs != null ? obs[0] :	null;
				String obs2	= obs != null ? obs[1] :	null;
				String obs3	= obs != null ? obs[2] :	null;

				Decimal	valorTotalRec = valorTotal;

				// Closes the receipt as a sale of type "D" covering the exchange lines, tied to
				// the exchange record and the return document. The Contas a Receber notification
				// flag is passed as 2 when requested and null otherwise.
				spv0203BO.efetuarFechamentoVenda(
									recibo,
									entidade,
									entidade.getAa80().getAa80ni(),
									null, false, false,
									entidadeRep,
									listaTroca,
									unidade,
									pcdRecibo,
									obs1, obs2, obs3,
									observacao,
									0, null,
									null, null, null,
									pcdRecibo.getAb18marca(),
									pcdRecibo.getAb18numero(),
									pcdRecibo.getAb18especie(),
									new Decimal(0),
									null, null, null,
									"D",
									new	Decimal(0),
									pagamentos, tipoFormaPgto,
									config.getCaminhoNomeIDMRecibo(),
									config.getNumeroCopiasIDMRecibo(),
									null, valorTotalRec, new Decimal(0), new Decimal(0),
									valorTotalRec, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
									config.isExibeDadosAdicionais(), null, troca, null, null, documento,
									(notificarContasReceber ? 2 : null),
									null, null, false, null,
									config, numeroVias, true, pcdRecibo.getAb45());

				ea01Dev	= documento;

				gerouRecibo	= true;
			}

			boolean	gerouVale =	false;

			// A voucher is issued only when asked for and only when there is a positive amount to
			// pay. Its observation lists the returned items.
			if(gerarValeTroca && aPagar.compareTo(0.0) > 0){
				ab39BO.gerarVale(	aPagar, entidade, spv0202P3BO.comporObsItensDevolvidos(observacao, documento));

				gerouVale =	true;
			}

			boolean	notificouContasReceber = false;

			// Runs only when no receipt was made. The notification prints only if a report path
			// and a positive copy count are configured, but the flag below is set either way, so
			// the settlement step still follows.
			if(notificarContasReceber && aPagar.compareTo(0.0) > 0 && !gerouRecibo){
				String caminhoNomeIDMNotificacaoContasReceber =	config.getCaminhoNomeIDMNotificacaoContasReceber();
				Integer	numeroCopiasIDMNotificacaoContasReceber	= config.getNumeroCopiasIDMNotificacaoContasReceber();

				if(caminhoNomeIDMNotificacaoContasReceber != null &&
						   caminhoNomeIDMNotificacaoContasReceber.length() > 0 &&
						   numeroCopiasIDMNotificacaoContasReceber != null &&
						   numeroCopiasIDMNotificacaoContasReceber.intValue() >	0){

					super.setMensagem("Imprimindo Notificação ao Contas a Receber.");
					JasperPrint	dadosIDMAcertoFinanceiro = spv0202P3BO.getDadosIDMAcertoFinanceiro(entidade, troca,	null, null, 3, caminhoNomeIDMNotificacaoContasReceber);
					for(int	copia =	0; copia < numeroCopiasIDMNotificacaoContasReceber.intValue(); copia++)
						ReportUtils.imprimirJasperPrintByNomeImpressora(dadosIDMAcertoFinanceiro, config.getNomeImpressoraIDM());

				}

				notificouContasReceber = true;
			}

			// Financial settlement runs when a voucher or a notification was handled and no
			// receipt took its place.
			if((gerouVale || notificouContasReceber)&& !gerouRecibo){
				spv0202P3BO.devolucaoTrocaAcertoFinanceiro(troca, null,	null, documento, null, null, config);
				ea01Dev	= documento;
			}

			// The printout is produced inside the transaction. A missing report path, or a failure
			// while filling the report, rolls back everything recorded above.
			if(copiasComprovante !=	null &&	copiasComprovante.compareTo(0)>0){
				if(config.getCaminhoNomeIDMComprovanteDevolucaoTroca() == null || config.getCaminhoNomeIDMComprovanteDevolucaoTroca().length() == 0)
					throw new ValidacaoException("Não foi definido o caminho/nome do IDM do Comprovante de Devolução/Troca.");

				super.setMensagem("Imprimindo Comprovante de Devolução/Troca.");
				JasperPrint	dadosIDMComprovanteDevolucaoTroca =	getDadosIDMComprovanteDevolucaoTroca(documentosOrigem, documento, entidadeRep, observacao, aPagar, aReceber, unidade, listaTroca, config.getCaminhoNomeIDMComprovanteDevolucaoTroca());

				for(int	copia =	0; copia < copiasComprovante.intValue(); copia++)
					ReportUtils.imprimirJasperPrintByNomeImpressora(dadosIDMComprovanteDevolucaoTroca,	config.getNomeImpressoraIDM());
			}

			// Commits only after every step, printing included, has finished.
			RootDAO.commit(transaction);
		}
		catch(Exception	e){
			// The original exception is rethrown unchanged after the rollback, so callers still
			// see `ValidacaoException` or `ThreadCanceladaException` as thrown.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally{
			// The session is closed on every path, whether the run committed or rolled back.
			RootDAO.closeSession(transaction);
		}
	}


	/**
	 * Fills the printed receipt for a return or exchange. The main data source holds the return
	 * items, and two sub-datasets list the source documents and the exchange lines. It returns
	 * null when no document, no source documents or no active company is available, and it throws
	 * when the report file or a field-index parameter is missing.
	 */
	public JasperPrint getDadosIDMComprovanteDevolucaoTroca(Set<Ea01> documentosDevolvidos, Ea01 documento, Ab80 agente, String observacao, Decimal aPagar, Decimal aReceber, Ab36 unidade, List<Db10> listaTroca, String caminho) throws Exception{

		 if(documento == null)
			 return null;

		 if(documentosDevolvidos == null || documentosDevolvidos.size() == 0)
			 return null;


		 File arquivo = new File(caminho);

		 if(!arquivo.exists())
			throw new ValidacaoException("Arquivo do IDM "+caminho+" não foi encontrado");

		 // The file is loaded as an already compiled report object, not as a source design.
		 JasperReport relatorio = (JasperReport)JRLoader.loadObject(arquivo);

		 Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();

		 // These five parameters are slot indexes used to read quantity, unit price, discount,
		 // surcharge and total from each item.
		 Decimal campoQtde = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		 if(campoQtde == null)
			 throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

		 Decimal campoUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		 if(campoUnit == null)
			 throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

		 Decimal campoDesconto = ab01DAO.findOneDecimalByCcp("CAMPODESCONTO", "CAS");
		 if(campoDesconto == null)
			 throw new ValidacaoException("Parâmetro CAMPODESCONTO - CAS não encontrado.");

		 Decimal campoAcrescimo = ab01DAO.findOneDecimalByCcp("CAMPOACRESCIMO", "CAS");
		 if(campoAcrescimo == null)
			 throw new ValidacaoException("Parâmetro CAMPOACRESCIMO - CAS não encontrado.");

		 Decimal campoTotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
		 if(campoTotal == null)
			 throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

		 Map parametros = new HashMap();

		 Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
		 if(empresaAtiva == null)
			 return null;

		 parametros.put("EMPRESA_CODIGO", empresaAtiva.getAa65codigo());
		 parametros.put("EMPRESA_NA", empresaAtiva.getAa65na());
		 parametros.put("EMPRESA_RS", empresaAtiva.getAa65rs());
		 parametros.put("EMPRESA_ENDERECO", empresaAtiva.getAa65endereco());
		 parametros.put("EMPRESA_NUMERO", empresaAtiva.getAa65numero());
		 parametros.put("EMPRESA_BAIRRO", empresaAtiva.getAa65bairro());
		 parametros.put("EMPRESA_MUNICIPIO", empresaAtiva.getAa601ByAa65municipio().getAa601nome());
		 parametros.put("EMPRESA_UF", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf());
		 parametros.put("EMPRESA_DDD", empresaAtiva.getAa65dddfone());
		 parametros.put("EMPRESA_FONE", empresaAtiva.getAa65fone());
		 parametros.put("EMPRESA_NI", empresaAtiva.getAa65ni());
		 parametros.put("EMPRESA_IE", empresaAtiva.getAa65ie());

		 parametros.put("ATENDENTE_USUARIO", getVariaveisDoSistema().getUsuarioLogado().getAa30user());
		 parametros.put("ATENDENTE_NOME", getVariaveisDoSistema().getUsuarioLogado().getAa30nome());

		 parametros.put("AGENTE", agente != null ? agente.getAa80().getAa80na() : null);

		 parametros.put("OBSERVACAO", observacao);

		 Ab80 entidade = documento.getAb80ByEa01ent();

		 parametros.put("ENTIDADE_TELA_CODIGO", entidade.getAb80codigo());
		 parametros.put("ENTIDADE_TELA_RS", entidade.getAa80().getAa80nome());
		 parametros.put("ENTIDADE_TELA_NA", entidade.getAa80().getAa80na());
		 parametros.put("ENTIDADE_TELA_ENDERECO", entidade.getAa80().getAa80endereco());
		 parametros.put("ENTIDADE_TELA_NUMERO", entidade.getAa80().getAa80numero());
		 parametros.put("ENTIDADE_TELA_COMPLEM", entidade.getAa80().getAa80complem());
		 parametros.put("ENTIDADE_TELA_BAIRRO", entidade.getAa80().getAa80bairro());
		 parametros.put("ENTIDADE_TELA_MUNICIPIO", entidade.getAa80().getAa601() != null ? entidade.getAa80().getAa601().getAa601nome() : null);
		 parametros.put("ENTIDADE_TELA_CEP", entidade.getAa80().getAa62ByAa80cep() != null ? entidade.getAa80().getAa62ByAa80cep().getAa62cep() : null);
		 parametros.put("ENTIDADE_TELA_DDD", entidade.getAa80().getAa80ddd());
		 parametros.put("ENTIDADE_TELA_FONE", entidade.getAa80().getAa80fone());
		 parametros.put("ENTIDADE_TELA_UF", entidade.getAa80().getAa601() != null ? entidade.getAa80().getAa601().getAa60().getAa60uf() : null);

		 parametros.put("TIPODOC_DEVOLUCAO", documento.getAb15ByEa01tipo().getAb15codigo());
		 parametros.put("NOMETIPODOC_DEVOLUCAO", documento.getAb15ByEa01tipo().getAb15nome());

		 parametros.put("NUMERO_DOC_DEVOLUCAO", documento.getEa01num());

		 parametros.put("A_PAGAR", aPagar);
		 parametros.put("A_RECEBER", aReceber);

		 parametros.put("DATA_IMPRESSAO", new Date());

		 // Points the report's subreport lookups at the folder holding the main report file, with
		 // a trailing separator so file names can be appended directly.
		 parametros.put("SUBREPORT_DIR", arquivo.getAbsoluteFile().getParentFile().getCanonicalPath()+File.separator);


		 // The row counter must advance together with `addRow`, so each `setValueAt` writes into
		 // the row that was just added.
		 int linha = 0;

		 MultiMap docs = new MultiMap("ab15codigo, ab15nome, ea01num");
		 Iterator it = documentosDevolvidos.iterator();
		 while(it.hasNext()){
			 Ea01 docDevolvido = (Ea01)it.next();
			 docs.addRow();
			 docs.setValueAt(docDevolvido.getAb15ByEa01tipo().getAb15codigo(), linha, "ab15codigo");
			 docs.setValueAt(docDevolvido.getAb15ByEa01tipo().getAb15nome(), linha, "ab15nome");
			 docs.setValueAt(docDevolvido.getEa01num(), linha, "ea01num");
			 linha++;
		 }

		 MultiMapDataSet fonteDocs = new MultiMapDataSet(docs);

		 parametros.put("DS_DOCSDEVOLVIDOS", new MultitecDataSource(fonteDocs, getControleThread()));

		 int idx = 0;

		 MultiMap itens = new MultiMap("seq, mps, codigo, reduzido, ean, livre, na, descricao, umf, umv, umu, qt, unit, totalbruto, desc, acresc, totalliq, codigo_un, descricao_un");

		 if(documento.getEa011s() != null && documento.getEa011s().size() > 0){
			 for(Object obj : documento.getEa011s()){
				Ea011 itemDoc = (Ea011)obj;

				itens.addRow();
				itens.setValueAt(idx+1, idx, "seq");

				Ab50 item = itemDoc.getAb50();

				// Value 0 prints "M", 1 prints "P", and any other value prints "S".
				itens.setValueAt(item.getAb50mps().equals(0) ? "M" : (item.getAb50mps().equals(1) ? "P" : "S"), idx, "mps");
				itens.setValueAt(item.getAb50codigo(), idx, "codigo");
				itens.setValueAt(item.getAb50reduzido(), idx, "reduzido");
				itens.setValueAt(item.getAb50ean(), idx, "ean");
				itens.setValueAt(item.getAb50livre(), idx, "livre");
				itens.setValueAt(item.getAa50().getAa50na(), idx, "na");
				itens.setValueAt(item.getAa50().getAa50descr(), idx, "descricao");
				itens.setValueAt(item.getAb50umf(), idx, "umf");
				itens.setValueAt(item.getAb50umu(), idx, "umu");
				itens.setValueAt(item.getAb50umv(), idx, "umv");

				Decimal qt = itemDoc.getValor(campoQtde.intValue());
				Decimal unit = itemDoc.getValor(campoUnit.intValue());
				Decimal desc = itemDoc.getValor(campoDesconto.intValue());
				Decimal acresc = itemDoc.getValor(campoAcrescimo.intValue());
				Decimal bruto = itemDoc.getValor(campoTotal.intValue());
				// Net equals gross minus discount plus surcharge. For example, 100 gross, 10
				// discount and 5 surcharge give 95.
				Decimal liquido = bruto.subtract(desc).sum(acresc);

				itens.setValueAt(qt, idx, "qt");
				itens.setValueAt(unit, idx, "unit");
				itens.setValueAt(desc, idx, "desc");
				itens.setValueAt(acresc, idx, "acresc");
				itens.setValueAt(bruto, idx, "totalbruto");
				itens.setValueAt(liquido, idx, "totalliq");

				Ab36 un = itemDoc.getAb36();

				itens.setValueAt(un != null ? un.getAb36codigo() : null, idx, "codigo_un");
				itens.setValueAt(un != null ? un.getAb36descr() : null, idx, "descricao_un");

				idx++;
			 }
		 }

		 MultiMapDataSet fonteItens = new MultiMapDataSet(itens);

		 parametros.put("UN_TELA_CODIGO", unidade != null ? unidade.getAb36codigo() : null);
		 parametros.put("UN_TELA_DESCRICAO", unidade != null ? unidade.getAb36descr() : null);

		 Ab38 forma = null;
		 Integer parcelas = null;

		 // Payment form and installment count are read from the first exchange line only, since
		 // `gravarDevolucaoTroca` writes the same values on every line.
		 if(listaTroca != null && listaTroca.size() > 0){
			Iterator itr = listaTroca.iterator();
			if(itr.hasNext()){
				Db10 primeiro = (Db10)itr.next();
				forma = primeiro.getAb38();
				parcelas = primeiro.getDb10parcelas();
			}
		 }
		 parametros.put("FORMA_PGTO", forma != null ? forma.getAb38descr() : null);
		 parametros.put("PARCELAS", parcelas);

		 MultiMap itensTroca = new MultiMap("seq, lct, data, mps, codigo, reduzido, ean, livre, na, descricao, umf, umv, umu, qt, unit, totalbruto, desc, acresc, totalliq, codigo_un, descricao_un");

		 Long identVda = null;

		 int idx2 = 0;

		 if(listaTroca != null && listaTroca.size() > 0){
			 Iterator itr = listaTroca.iterator();
			while(itr.hasNext()){
				 Db10 vda = (Db10)itr.next();
				 // The sale identifier comes from the first line; all lines written by
				 // `gravarDevolucaoTroca` share it.
				 if(identVda == null)
					 identVda = vda.getDb10identvda();

				 itensTroca.addRow();
				 itensTroca.setValueAt(idx2+1, idx2, "seq");
				 itensTroca.setValueAt(vda.getDb10lct(), idx2, "lct");
				 itensTroca.setValueAt(vda.getDb10data(), idx2, "data");

				 Ab50 item = vda.getAb50();

				 itensTroca.setValueAt(item.getAb50mps().equals(0) ? "M" : (item.getAb50mps().equals(1) ? "P" : "S"), idx2, "mps");
				 itensTroca.setValueAt(item.getAb50codigo(), idx2, "codigo");
				 itensTroca.setValueAt(item.getAb50reduzido(), idx2, "reduzido");
				 itensTroca.setValueAt(item.getAb50ean(), idx2, "ean");
				 itensTroca.setValueAt(item.getAb50livre(), idx2, "livre");
				 itensTroca.setValueAt(item.getAa50().getAa50na(), idx2, "na");
				 itensTroca.setValueAt(item.getAa50().getAa50descr(), idx2, "descricao");
				 itensTroca.setValueAt(item.getAb50umf(), idx2, "umf");
				 itensTroca.setValueAt(item.getAb50umu(), idx2, "umu");
				 itensTroca.setValueAt(item.getAb50umv(), idx2, "umv");

				 Decimal qt = vda.getDb10qt();
				 Decimal unit = vda.getDb10unit();
				 Decimal desc = vda.getDb10desc();
				 Decimal acresc = vda.getDb10acresc();
				 Decimal bruto = vda.getDb10total();
				 // Same net formula as the return items: gross minus discount plus surcharge.
				 Decimal liquido = bruto.subtract(desc).sum(acresc);

				 itensTroca.setValueAt(qt, idx2, "qt");
				 itensTroca.setValueAt(unit, idx2, "unit");
				 itensTroca.setValueAt(desc, idx2, "desc");
				 itensTroca.setValueAt(acresc, idx2, "acresc");
				 itensTroca.setValueAt(bruto, idx2, "totalbruto");
				 itensTroca.setValueAt(liquido, idx2, "totalliq");

				 Ab36 un = vda.getAb36();

				 itensTroca.setValueAt(un != null ? un.getAb36codigo() : null, idx2, "codigo_un");
				 itensTroca.setValueAt(un != null ? un.getAb36descr() : null, idx2, "descricao_un");

				 idx2++;
			}
		 }

		 MultiMapDataSet fonteTroca = new MultiMapDataSet(itensTroca);

		 parametros.put("DS_ITENSTROCA", new MultitecDataSource(fonteTroca, getControleThread()));

		 parametros.put("IDENT_VDA", identVda);

		 // The return items become the report's main data source. Source documents and exchange
		 // lines reach it through the `DS_DOCSDEVOLVIDOS` and `DS_ITENSTROCA` parameters.
		 return JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(fonteItens, super.getControleThread()));

	}


	/**
	 * Returns the document recorded by the last call on this instance that produced a receipt or
	 * ran the settlement, or null if none has.
	 */
	public Ea01 getEa01Dev(){
		return this.ea01Dev;
	}
}
