/*
 * Builds the eSocial S-2299 termination event XML for one worker's termination record, and checks
 * an already produced XML against a fixed list of rules. The seven-argument gerar copies its
 * inputs into fields, then criarESocial builds the tree top-down: event identification, employer,
 * worker link and termination data, which in turn loads the worker's payroll periods for the
 * payment month and walks their items. mapDetOper is shared state: criarDetVerbas accumulates
 * health-plan operator totals into it and criarInfoSaudeColet and criarDetOper read them back for
 * the same establishment block. The fields must be set by the seven-argument gerar before any
 * criar method runs; the two-argument gerar sets nothing and returns null.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.Scale;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiMap;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab831;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb20;

public class GeradorS2299 extends GeradorESocial {

	private Aa16 perfil;
	private Aa65 employer;
	private Fb20 termination;
	private int indRetif;
	/**
	 * When true, criarInfoDeslig appends a consigFGTS block carrying insConsig and nrContr exactly
	 * as passed to gerar.
	 */
	private boolean idConsig;
	private String insConsig;
	private String nrContr;
	/**
	 * One row per health-plan operator CNPJ, with columns idAb93, cnpjOper, regANS and vrPgTit;
	 * replaced with an empty map for each payroll period in criarIdeEstabLot.
	 */
	private MultiMap mapDetOper;

	/**
	 * Both DAOs are fetched from RootDAO.factory when the generator is constructed.
	 */
	private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
	private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
	
	/**
	 * Builds no XML here; only the seven-argument overload produces an event.
	 */
	@Override
	public String gerar(Aa16 perfil, Integer tpAmb)
	{
		return null;		
	}
	
	public String gerar(Aa16 perfil, Aa65 employer, Fb20 termination, int indRetif, boolean idConsig, String insConsig, String nrContr) 
	{
		this.perfil = perfil;
		this.employer = employer;
		this.termination = termination;
		this.indRetif = indRetif;
		this.idConsig = idConsig;
		this.insConsig = insConsig;
		this.nrContr = nrContr;
		
		mapDetOper = new MultiMap("idAb93, cnpjOper, regANS, vrPgTit");
		
		// The whole tree is built in memory first and then serialized as UTF-8 text.
		return criarESocial().toString("UTF-8");
	}
	
	@Override
	public void validar(String xml) 
	{
		// The string is parsed once and the same document is handed to each ValidacaoESocial rule
		// in turn.
		XMLDoc doc = XMLConverter.string2Element(xml);
		
		ValidacaoESocial.REGRA_DESLIG_EXCLUI_DESLIGAMENTO_REINTEG(doc);
		ValidacaoESocial.REGRA_DESLIG_EXCLUSAO_EVENTO(doc);
		ValidacaoESocial.REGRA_DESLIG_EXISTE_EVENTO_POSTERIOR(doc);
		ValidacaoESocial.REGRA_DESLIG_TRABALHADOR_AFASTADO(doc);
		ValidacaoESocial.REGRA_DESLIG_VALIDA_DT_DESLIGAMENTO(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_EXISTE_VINCULO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_DADOS_TABCONTRIB(doc);
		ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VINCULO_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(doc);
	}

	@Override
	protected String getCamposParaSerializarDelete() 
	{
		// Names of the termination fields used when a delete is serialized, as one comma-separated
		// string.
		return "fb20nc, fb20trab";
	}

	@Override
	public String getNomeDoLayout() 
	{
		return "S2299";
	}
	
	@Override
	protected List<String> getTagComparacaoXML()
	{
		// Only these two blocks are used when two XMLs of this event are compared.
		return Arrays.asList(new String[]{"ideVinculo", "infoDeslig"});
	}	

	@Override
	public String getTagAssinatura()
	{
		return "evtDeslig";
	}
	
	protected ElementXML criarESocial() 
	{
		ElementXML eSocial = new ElementXML("eSocial");
		// The namespace ties the output to one evtDeslig schema version.
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtDeslig/v02_04_02");
		criarEvtDeslig(eSocial);
		return eSocial;
	}	
	
	protected void criarEvtDeslig(ElementXML eSocial)
	{
		ElementXML evtDeslig =  eSocial.addFilho("evtDeslig");
		
		// The Id is derived from the employer's inscription type and number through the inherited
		// comporIdDoEvento.
		evtDeslig.setAttribute("Id", comporIdDoEvento(employer.getAa65ti(), employer.getAa65ni()));
		
		// Children are appended in call order, so this sequence is the order of the blocks in the
		// output.
		criarIdeEvento(evtDeslig);
		criarIdeEmpregador(evtDeslig);
		criarIdeVinculo(evtDeslig);
		criarInfoDeslig(evtDeslig);
	}
	
	protected void criarIdeEvento(ElementXML infoTrabRural)
	{
		ElementXML ideEvento = infoTrabRural.addFilho("ideEvento");
		
		ideEvento.addFilho("indRetif", indRetif, true);
		// tpAmb comes from the profile record, not from the tpAmb argument of the other gerar
		// overload.
		ideEvento.addFilho("tpAmb", perfil.getAa16tpamb(), true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}
	
	protected void criarIdeEmpregador(ElementXML evtDeslig)
	{
		ElementXML ideEmpregador = evtDeslig.addFilho("ideEmpregador");
		
		// Type 0 (CNPJ) is written as 1 and type 1 (CPF) as 2.
		ideEmpregador.addFilho("tpInsc", employer.getAa65ti() + 1, true);
		
		String nrInsc = StringUtils.filtrarNumeros(employer.getAa65ni());
		
		// CNPJ: only the 8-digit root; CPF: full 11 digits
		if (employer.getAa65ti() == 0)
		{
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true);
			nrInsc = nrInsc.substring(0, 8);
		}else
		{
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		}
		
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}
	
	protected void criarIdeVinculo(ElementXML evtDeslig)
	{
		ElementXML ideVinculo = evtDeslig.addFilho("ideVinculo");
		
		// The CPF keeps digits only and is padded to 11; the NIS keeps digits only with no
		// padding; matricula is the worker's code.
		ideVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(termination.getAb83().getAb83cpf()), 11, '0', true), true);
		ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(termination.getAb83().getAb83nit()), true);
		ideVinculo.addFilho("matricula", termination.getAb83().getAb83codigo(), true);
	}
	
	protected void criarInfoDeslig(ElementXML evtDeslig)
	{
		ElementXML infoDeslig = evtDeslig.addFilho("infoDeslig");
		
		infoDeslig.addFilho("mtvDeslig", termination.getAb94().getAb94esocial(), true);
		infoDeslig.addFilho("dtDeslig", normalizeDate(termination.getFb20dtres(), "yyyy-MM-dd"), true);
		// Any positive number of notice days gives 'S'; zero or negative gives 'N'.
		infoDeslig.addFilho("indPagtoAPI", termination.getFb20diasaviso() > 0 ? 'S' : 'N', true);
		infoDeslig.addFilho("dtProjFimAPI", normalizeDate(termination.getFb20dtproj(), "yyyy-MM-dd"), false);
		infoDeslig.addFilho("pensAlim", termination.getFb20patipo(), true);
		
		// Pension type 1 writes only the percentage, 2 only the value and 3 both; any other type
		// writes neither.
		if (termination.getFb20patipo() == 1 || termination.getFb20patipo() == 3)
			infoDeslig.addFilho("percAliment", termination.getFb20pensao(), false);
		if (termination.getFb20patipo() == 2 || termination.getFb20patipo() == 3)
			infoDeslig.addFilho("vrAlim", normalizeDecimal(termination.getFb20pavlr(), 2, false), false);
		
		infoDeslig.addFilho("nrCertObito", termination.getFb20certobito(), false);
		infoDeslig.addFilho("nrProcTrab", termination.getFb20proc(), false);
		infoDeslig.addFilho("indCumprParc", termination.getFb20cap(), true);
		
		// observacoes is written only when an observation text exists.
		if (termination.getFb20obs() != null)
			criarObservacoes(infoDeslig);
		
		criarVerbasResc(infoDeslig);
		
		if (idConsig)
			criarConsigFGTS(infoDeslig);
	}
	
	protected void criarObservacoes(ElementXML infoDeslig)
	{
		ElementXML observacoes = infoDeslig.addFilho("observacoes");
		
		observacoes.addFilho("observacao", termination.getFb20obs(), true);
	}
	
	protected void criarVerbasResc(ElementXML infoDeslig)
	{
		// Calendar months are zero-based, so a payment date in March queries month 3; the period
		// list is filtered by that month and year and by the worker id, with the true flag and the
		// set holding 4 passed through to the DAO.
		final Calendar calendar = new GregorianCalendar();
		calendar.setTime(termination.getFb20dtpagto());
		List<Fb01> listFb01 = payrollPeriodDAO.findFb01sByMesAnoAndIdAb83ToESocial(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), termination.getAb83().getAb83id(), true, new HashSet<Integer>(Arrays.asList(new Integer[]{4})));

		// With no periods found (null or empty list) the verbasResc block is left out entirely.
		if (listFb01 != null && listFb01.size() > 0)
		{
			ElementXML verbasResc = infoDeslig.addFilho("verbasResc");
			criarDmDev(verbasResc, listFb01);	
		}
	}
	
	protected void criarDmDev(ElementXML verbasResc, List<Fb01> listFb01)
	{	
		for (Fb01 fb01 : listFb01)
		{
			ElementXML dmDev = verbasResc.addFilho("dmDev");
			
			// Each payroll period becomes one dmDev, identified by the period's type.
			dmDev.addFilho("ideDmDev", fb01.getFb01tipo(), true);
			
			criarInfoPerApur(dmDev, fb01);
		}	
	}
	
	protected void criarInfoPerApur(ElementXML dmDev, Fb01 fb01)
	{
		ElementXML infoPerApur = dmDev.addFilho("infoPerApur");
		criarIdeEstabLot(infoPerApur, fb01);
	}
	
	protected void criarIdeEstabLot(ElementXML infoPerApur, Fb01 fb01)
	{
		ElementXML ideEstabLot = infoPerApur.addFilho("ideEstabLot");
		
		// Unlike ideEmpregador, which keeps only the 8-digit CNPJ root, this block writes the
		// employer number padded to the full 14 digits.
		ideEstabLot.addFilho("tpInsc", "1", true);
		ideEstabLot.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(employer.getAa65ni()), 14, '0', true), true);
		ideEstabLot.addFilho("codLotacao", fb01.getAb20().getAb20codigo(), true);
		
		// criarDetVerbas fills mapDetOper, which criarInfoSaudeColet reads, so this order must be
		// kept. The map is reset for each period, so each ideEstabLot reports only its own total.
		mapDetOper = new MultiMap("idAb93, cnpjOper, regANS, vrPgTit");
		criarDetVerbas(ideEstabLot, fb01);
		criarInfoSaudeColet(ideEstabLot);
		criarInfoAgNocivo(ideEstabLot);
	}
	
	protected void criarDetVerbas(ElementXML ideEstabLot, Fb01 fb01)
	{
		Set<Fb011> setFb011 = fb01.getFb011s();
		
		if (setFb011 != null && setFb011.size() > 0)
		{
			for (Fb011 fb011 : setFb011)
			{
				// Items with a zero or negative value are skipped.
				if (fb011.getFb011valor().compareTo(new Decimal(0)) <= 0)
					continue;
				
				// The event's IR code is padded to two characters with '0' before being matched
				// against the excluded codes.
				Ab93 ab93 = fb011.getAb93();				
				
				// events with these IR codes are not reported as detVerbas
				if (ValidacaoESocial.isCodigoValido(new String[]{"31", "32", "33", "34", "35", "51", "52", "53", "54", "55", "81", "82", "83"}, StringUtils.ajustarCampo(ab93.getAb93eir(), 2, '0', true)))
					continue;
				
				ElementXML detVerbas = ideEstabLot.addFilho("detVerbas");
				
				detVerbas.addFilho("codRubr", ab93.getAb93codigo(), true);
				// codRubr and ideTabRubr both carry the event code.
				detVerbas.addFilho("ideTabRubr", ab93.getAb93codigo(), true);
				detVerbas.addFilho("qtdRubr", normalizeDecimal(fb011.getFb011ref(), 2, false), false);
				detVerbas.addFilho("fatorRubr", normalizeDecimal(ab93.getAb93fatorsb(), 2, false), false);
				// Unit value is value divided by reference, rounded to 2 places, and 0 when the
				// reference is not positive; value 300.00 with reference 2 gives 150.00.
				detVerbas.addFilho("vrUnit", normalizeDecimal((fb011.getFb011ref().compareTo(new Decimal(0)) > 0 ? fb011.getFb011valor().divide(fb011.getFb011ref(), Scale.ROUND_2) : new Decimal(0)), 2, false), false);
				detVerbas.addFilho("vrRubr", normalizeDecimal(fb011.getFb011valor(), 2, false), true);
				
				// health plan events accumulate the amount paid to the operator in its own row
				if (ab93.getAb19ByAb93erubr() != null && ab93.getAb19ByAb93erubr().getAb19codigo().equals("9219") && ab93.getAb93eopscnpj() != null)
				{
					// Later health-plan events with the same operator CNPJ add their value to that
					// operator's row; a new operator CNPJ gets its own row.
					int linha = -1;
					for (int i = 0; i < mapDetOper.size(); i++)
						if (ab93.getAb93eopscnpj().equals(mapDetOper.getValueAt(i, "cnpjOper")))
						{
							linha = i;
							break;
						}
					// For example, two events paid to the same operator with 100.00 and 50.00
					// leave one row with vrPgTit 150.00; only rubric code 9219 with a non-null
					// operator CNPJ gets here.
					if (linha >= 0)
					{
						Decimal vrPgTit = mapDetOper.getValorDecimal(linha, "vrPgTit").sum(fb011.getFb011valor());
						mapDetOper.setValueAt(vrPgTit, linha, "vrPgTit");
					}else
						mapDetOper.addRow(ab93.getAb93id(), ab93.getAb93eopscnpj(), ab93.getAb93eopsreg(), fb011.getFb011valor());
				}
			}
		}
	}
	
	protected void criarInfoSaudeColet(ElementXML ideEstabLot)
	{
		// infoSaudeColet appears only when at least one health-plan row was collected for this
		// period.
		if (mapDetOper != null && mapDetOper.size() > 0)
		{
			ElementXML infoSaudeColet = ideEstabLot.addFilho("infoSaudeColet");
			criarDetOper(infoSaudeColet);
		}	
	}
	
	protected void criarDetOper(ElementXML infoSaudeColet)
	{
		for (int i = 0; i < mapDetOper.size(); i++)
		{
			ElementXML detOper = infoSaudeColet.addFilho("detOper");
			
			// The CNPJ is reduced to digits and padded to 14, the ANS registration to 6.
			detOper.addFilho("cnpjOper", StringUtils.ajustarCampo(StringUtils.filtrarNumeros((String)mapDetOper.getValueAt(i, "cnpjOper")), 14, '0', true), true);
			detOper.addFilho("regANS", StringUtils.ajustarCampo(StringUtils.filtrarNumeros((String)mapDetOper.getValueAt(i, "regANS")), 6, '0', true), true);
			detOper.addFilho("vrPgTit",  normalizeDecimal((Decimal)mapDetOper.getValueAt(i, "vrPgTit"), 2, false), true);
			
			// Dependents are listed only under the first operator row, whichever operator that is.
			if (i == 0)
				criarDetPlano(detOper);
		}
	}
	
	protected void criarDetPlano(ElementXML detOper)
	{
		// The worker and their dependents are reloaded on every call, which is once per
		// establishment block that has health-plan rows.
		Set<Ab831> setAb831 = workerDAO.findAb83AndAb831sById(termination.getAb83().getAb83id()).getAb831s();
		
		if (setAb831 != null && setAb831.size() > 0)
		{
			for (Ab831 ab831 : setAb831)
			{
				// A dependent yields one detPlano per filled plan-event slot, so zero, one or two
				// entries, using value 1 or value 2 respectively; a missing dependent type is
				// written as 99.
				if (ab831.getAb93ByAb831pseve1() != null)
				{
					ElementXML detPlano = detOper.addFilho("detPlano");
					
					detPlano.addFilho("tpDep", ab831.getAb19() != null ? ab831.getAb19().getAb19codigo() : "99" , true);
					detPlano.addFilho("cpfDep", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab831.getAb831cpf()), 11, '0', true), false);
					detPlano.addFilho("nmDep", ab831.getAb831nome(), true);
					detPlano.addFilho("dtNascto", normalizeDate(ab831.getAb831dtnasc(), "yyyy-MM-dd"), true);
					detPlano.addFilho("vlrPgDep",  normalizeDecimal(ab831.getAb831psvlr1(), 2, false), true);
				}
				
				if (ab831.getAb93ByAb831pseve2() != null)
				{
					ElementXML detPlano = detOper.addFilho("detPlano");
					
					detPlano.addFilho("tpDep", ab831.getAb19() != null ? ab831.getAb19().getAb19codigo() : "99" , true);
					detPlano.addFilho("cpfDep", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab831.getAb831cpf()), 11, '0', true), false);
					detPlano.addFilho("nmDep", ab831.getAb831nome(), true);
					detPlano.addFilho("dtNascto", normalizeDate(ab831.getAb831dtnasc(), "yyyy-MM-dd"), true);
					detPlano.addFilho("vlrPgDep",  normalizeDecimal(ab831.getAb831psvlr2(), 2, false), true);
				}
			}
		}
	}
	
	protected void criarInfoAgNocivo(ElementXML ideEstabLot)
	{
		Decimal txsat = termination.getAb83().getAb83txsat();
		
		// Only rates 0, 12, 9 and 6 produce infoAgNocivo; a null or any other rate writes nothing.
		if (txsat != null && (txsat.compareTo(new Decimal(0)) == 0 || txsat.compareTo(new Decimal(12)) == 0 || txsat.compareTo(new Decimal(9)) == 0 || txsat.compareTo(new Decimal(6)) == 0))
		{
			ElementXML infoAgNocivo = ideEstabLot.addFilho("infoAgNocivo");
			
			// Rate 0 maps to 1, 12 to 2, 9 to 3 and 6 to 4; for example a rate of 9 gives grauExp
			// "3".
			String grauExp = (txsat.compareTo(new Decimal(0)) == 0 ? "1" : (txsat.compareTo(new Decimal(12)) == 0 ? "2" : (txsat.compareTo(new Decimal(9)) == 0 ? "3" : "4")));
			infoAgNocivo.addFilho("grauExp", grauExp, true);
		}
	}
	
	protected void criarConsigFGTS(ElementXML infoDeslig)
	{
		ElementXML consigFGTS = infoDeslig.addFilho("consigFGTS");
		
		consigFGTS.addFilho("insConsig", insConsig, false);
		consigFGTS.addFilho("nrContr", nrContr, false);
	}
}
