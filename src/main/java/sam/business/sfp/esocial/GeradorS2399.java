/*
 * Builds the termination event XML (evtTSVTermino) for one Ab83 record and lists the rules that
 * check it. The five-argument gerar stores the company, the Fb20, the record and the retification
 * indicator in fields. criarESocial then builds the tree top-down, with each criar method
 * appending to the parent it receives. Items come from the Fb01 entries of the payment month:
 * criarDetVerbas turns qualifying Fb011 items into detVerbas and totals some amounts per operator
 * CNPJ in mapDetOper. criarInfoSaudeColet then writes those totals as detOper rows, with the
 * dependents' plan values under the first row. Because state lives in fields, the builders only
 * work after gerar has set them.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab831;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb20;

public class GeradorS2399 extends GeradorESocial {
	private Aa16 aa16;
	private Aa65 aa65;
	private Fb20 fb20;
	private Ab83 ab83;
	private int indRetif;
	/**
	 * Table with columns idAb93, cnpjOper, regANS and vrPgTit, holding one row per distinct
	 * operator CNPJ in the current dmDev.
	 */
	private MultiMap mapDetOper;
	/**
	 * Obtained once from the root factory when the generator is created, and used to load the Fb01
	 * entries.
	 */
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();

	@Override
	public String gerar(Aa16 aa, Integer tpAmb) {
		// This inherited entry point builds nothing and returns null. Generation goes through the
		// five-argument overload below.
		return null;
	}
	
	public String gerar(Aa16 aa16, Aa65 aa65, Fb20 fb20, Ab83 ab83, int indRetif) {
		this.aa16 = aa16;
		this.aa65 = aa65;
		this.fb20 = fb20;
		this.ab83 = ab83;
		this.indRetif = indRetif;
		// The map is created here so that it exists before building, and criarIdeEstabLot replaces
		// it again for each dmDev.
		this.mapDetOper = new MultiMap("idAb93, cnpjOper, regANS, vrPgTit");
		
		return criarESocial().toString("UTF-8");
	}
	
	@Override
	public void validar(String xml) {
		// Parses the XML text once and runs each rule check on that same document, in this order.
		XMLDoc doc = XMLConverter.string2Element(xml);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EXISTE_EVENTO_TSV_INICIO(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_DADOS_TABCONTRIB(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(doc);
	}
	
	@Override
	protected String getCamposParaSerializarDelete() {
		return "ab83codigo";
	}
	
	@Override
	public String getNomeDoLayout() {
		return "S2399";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("ideTrabSemVinculo", "infoTSVTermino");
	}

	@Override
	public String getTagAssinatura() {
		return "evtTSVTermino";
	}

	protected ElementXML criarESocial() {
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtTSVTermino/v02_04_02");
		
		criarEvtTSVTermino(eSocial);
		
		return eSocial;
	}

	protected void criarEvtTSVTermino(ElementXML pai) {
		ElementXML evtTSVTermino = pai.addFilho("evtTSVTermino");
		evtTSVTermino.setAttribute("Id", comporIdDoEvento(aa65.getAa65ti(), aa65.getAa65ni()));
		
		criarIdeEvento(evtTSVTermino);
		criarIdeEmpregador(evtTSVTermino);
		criarIdeTrabSemVinculo(evtTSVTermino);
		criarInfoTSVTermino(evtTSVTermino);
	}

	protected void criarIdeEvento(ElementXML pai) {
		ElementXML ideEvento = pai.addFilho("ideEvento");
		// Both values come from outside: indRetif from the caller and tpAmb from aa16.
		ideEvento.addFilho("indRetif", indRetif, true);
		ideEvento.addFilho("tpAmb", aa16.getAa16tpamb(), true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(ElementXML pai) {
		ElementXML ideEmpregador = pai.addFilho("ideEmpregador");
		
		ideEmpregador.addFilho("tpInsc", aa65.getAa65ti() + 1, true);		
		
		String numero = StringUtils.filtrarNumeros(aa65.getAa65ni());
		String zerada;
		if (aa65.getAa65ti() == 0) {
			zerada = StringUtils.ajustarCampo(numero, 14, '0', true).substring(0, 8);
		} else {
			zerada = StringUtils.ajustarCampo(numero, 11, '0', true);
		}
		ideEmpregador.addFilho("nrInsc", zerada, true);
	}

	protected void criarIdeTrabSemVinculo(ElementXML pai) {
		ElementXML ideTrabSemVinculo = pai.addFilho("ideTrabSemVinculo");
		
		ideTrabSemVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab83.getAb83cpf()), 11, '0', true), true);
		ideTrabSemVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(ab83.getAb83nit()), false);
		ideTrabSemVinculo.addFilho("codCateg", ab83.getAa44() != null ? ab83.getAa44().getAa44esocial() : null, true);		
	}
	
	protected void criarInfoTSVTermino(ElementXML pai) {		
		ElementXML infoTSVTermino = pai.addFilho("infoTSVTermino");
		
		// dtTerm is the record's ab83dtfc date in yyyy-MM-dd form, and mtvDesligTSV is
		// ab83motdesldir.
		infoTSVTermino.addFilho("dtTerm", normalizeDate(ab83.getAb83dtfc(), "yyyy-MM-dd"), true);
		infoTSVTermino.addFilho("mtvDesligTSV", ab83.getAb83motdesldir(), false);
		
		criarVerbasResc(infoTSVTermino);
	}

	protected void criarVerbasResc(ElementXML pai) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(fb20.getFb20dtpagto());
		// Calendar.MONTH is zero-based, so 1 is added: a payment date of 15 March gives month 3
		// and that date's year. The Ab83 id is read through fb20's own link, not from the ab83
		// field.
		List<Fb01> fb01s = fb01dao.findFb01sByMesAnoAndIdAb83ToESocial(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), fb20.getAb83().getAb83id(), true, new HashSet<Integer>(Arrays.asList(4)));
		// verbasResc is written only when at least one Fb01 is found. With none, the element is
		// absent.
		if (fb01s != null && fb01s.size() > 0) {
			criarDmDev(pai.addFilho("verbasResc"), fb01s);
		}
	}

	protected void criarDmDev(ElementXML pai, List<Fb01> fb01s) {
		for (Fb01 fb : fb01s) {
			// One dmDev is written per Fb01, identified by its fb01tipo.
			ElementXML dmDev = pai.addFilho("dmDev");
			dmDev.addFilho("ideDmDev", fb.getFb01tipo(), true);

			criarIdeEstabLot(dmDev, fb);
		}
	}
	
	protected void criarIdeEstabLot(ElementXML pai, Fb01 fb) {
		ElementXML ideEstabLot = pai.addFilho("ideEstabLot");

		String numero = StringUtils.filtrarNumeros(aa65.getAa65ni());
		String zerada;
		if (aa65.getAa65ti() == 0) {
			zerada = StringUtils.ajustarCampo(numero, 14, '0', false).substring(0, 8);
		} else {
			zerada = StringUtils.ajustarCampo(numero, 11, '0', true);
		}
		// tpInsc receives the inscription type, as in ideEmpregador. nrInsc then receives the
		// unpadded digits.
		ideEstabLot.addFilho("tpInsc", aa65.getAa65ti() + 1, true);
		
		ideEstabLot.addFilho("nrInsc", StringUtils.filtrarNumeros(aa65.getAa65ni()), true);
		// codLotacao is the code of the Fb01's Ab20.
		ideEstabLot.addFilho("codLotacao", fb.getAb20().getAb20codigo(), true);
		
		this.mapDetOper = new MultiMap("idAb93, cnpjOper, regANS, vrPgTit");
		criarDetVerbas(ideEstabLot, fb);
		// Order matters. criarDetVerbas fills mapDetOper, and criarInfoSaudeColet reads it right
		// after. The map is reset before each dmDev, so values never carry over between entries.
		criarInfoSaudeColet(ideEstabLot);
		criarInfoAgNocivo(ideEstabLot);
	}
	
	protected void criarDetVerbas(ElementXML pai, Fb01 fb) {
		Set<Fb011> fb011s = fb.getFb011s();
		// An entry without items adds no detVerbas and leaves the freshly reset map empty.
		if (fb011s == null || fb011s.size() <= 0) {
			return;
		}
		
		for (Fb011 fb1 : fb011s) {
			// Items with a value of zero or less are skipped entirely, so they count toward
			// neither detVerbas nor the operator totals.
			if (fb1.getFb011valor().compareTo(new Decimal(0)) <= 0) {
				continue;
			}
			
			Ab93 ab93 = fb1.getAb93();
			Aa44 aa44 = ab83.getAa44();
			
			// Ignora rubricas com incidências excluídas; categorias 7xx/9xx também excluem as incidências 25, 26 e 51
			if (!ValidacaoESocial.isCodigoValido(new String[] {"23", "24", "61"}, StringUtils.ajustarCampo(ab93.getAb93ecp(), 2, '0', true)) && 
					!ValidacaoESocial.isCodigoValido(new String[] {"31", "32", "33", "34", "35", "51", "52", "53", "54", "55", "81", "82", "83"}, StringUtils.ajustarCampo(ab93.getAb93eir(), 2, '0', true)) && 
					(aa44 == null || (aa44.getAa44esocial() != null && !aa44.getAa44esocial().toString().startsWith("7") && !aa44.getAa44esocial().toString().startsWith("9")) || (aa44.getAa44esocial() != null && (aa44.getAa44esocial().toString().startsWith("7") || aa44.getAa44esocial().toString().startsWith("9")) && !ValidacaoESocial.isCodigoValido(new String[] {"25", "26", "51"}, StringUtils.ajustarCampo(ab93.getAb93ecp(), 2, '0', true))))) {
				// The codes are adjusted to two characters with '0' before comparing. Trace: with
				// a category code starting with 7, an item with ecp "25" is skipped, while the
				// same item under a code starting with 1 is kept. A linked Aa44 with no code
				// excludes every item.
				ElementXML detVerbas = pai.addFilho("detVerbas");

				detVerbas.addFilho("codRubr", ab93.getAb93codigo(), true);
				// ideTabRubr repeats the item's Ab93 code.
				detVerbas.addFilho("ideTabRubr", ab93.getAb93codigo(), true);
				detVerbas.addFilho("qtdRubr", normalizeDecimal(fb1.getFb011ref(), 2, false), false);
				detVerbas.addFilho("fatorRubr", normalizeDecimal(ab93.getAb93fatorsb(), 2, false), false);
				// vrUnit is the value divided by the reference, rounded to two places, or 0 when
				// the reference is zero or less. Example: a value of 300.00 with reference 30
				// gives 10.00.
				detVerbas.addFilho("vrUnit", normalizeDecimal(fb1.getFb011ref().compareTo(new Decimal(0)) > 0 ? fb1.getFb011valor().divide(fb1.getFb011ref(), Scale.ROUND_2) : new Decimal(0), 2, false), false);
				detVerbas.addFilho("vrRubr", normalizeDecimal(fb1.getFb011valor(), 2, false), true);

				// Only items whose linked Ab19 code is "9219" and that carry an operator CNPJ feed
				// mapDetOper.
				if (ab93.getAb19ByAb93erubr() != null && ab93.getAb19ByAb93erubr().getAb19codigo().equals("9219") && ab93.getAb93eopscnpj() != null) {
					// Later matches with the same operator CNPJ add their value to that operator's
					// row. A new operator CNPJ gets its own row.
					int linha = -1;
					for (int i = 0; i < this.mapDetOper.size(); i++) {
						if (ab93.getAb93eopscnpj().equals(this.mapDetOper.getValueAt(i, "cnpjOper"))) {
							linha = i;
							break;
						}
					}
					// Example: two items of 100.00 and 50.00 with the same CNPJ leave one row with
					// vrPgTit 150.00. The first item's idAb93 and regANS stay on that row.
					if (linha >= 0) {
						Decimal valorBanco = mapDetOper.getValorDecimal(linha, "vrPgTit");
						mapDetOper.setValueAt(valorBanco.sum(fb1.getFb011valor()), linha, "vrPgTit");
					} else {
						this.mapDetOper.addRow(ab93.getAb93id(), ab93.getAb93eopscnpj(), ab93.getAb93eopsreg(), fb1.getFb011valor());
					}
				}
			}
		}
	}
	
	protected void criarInfoSaudeColet(ElementXML pai) {
		// infoSaudeColet is added only when criarDetVerbas stored at least one operator row.
		if (this.mapDetOper != null && this.mapDetOper.size() > 0) {
			criarDetOper(pai.addFilho("infoSaudeColet"));
		}
	}
	
	protected void criarDetOper(ElementXML pai) {
		for (int i = 0; i < this.mapDetOper.size(); i++) {
			ElementXML detOper = pai.addFilho("detOper");

			detOper.addFilho("cnpjOper", StringUtils.ajustarCampo(StringUtils.filtrarNumeros((String)this.mapDetOper.getValueAt(i, "cnpjOper")), 14, '0', true), true);
			// regANS is left-padded to 6 digits and cnpjOper to 14, like the employer's CNPJ above.
			detOper.addFilho("regANS", StringUtils.ajustarCampo(StringUtils.filtrarNumeros((String)this.mapDetOper.getValueAt(i, "regANS")), 6, '0', true), true);
			// vrPgTit is the summed total for that operator, formatted with two decimals.
			detOper.addFilho("vrPgTit", normalizeDecimal((Decimal)this.mapDetOper.getValueAt(i, "vrPgTit"), 2, false), true);
			
			// Dependents' plan entries go only under the first detOper, and later operators get
			// none.
			if (i == 0) {
				criarDetPlano(detOper);
			}
		}
	}

	protected void criarDetPlano(ElementXML pai) {
		Set<Ab831> ab831s = ab83.getAb831s();
		if (ab831s != null && ab831s.size() > 0) {
			// Each dependent adds up to two detPlano entries: one for pseve1 with psvlr1 and one
			// for pseve2 with psvlr2. A dependent with neither event linked adds none.
			for (Ab831 ab : ab831s) {
				if (ab.getAb93ByAb831pseve1() != null) {
					ElementXML detPlano = pai.addFilho("detPlano");

					// tpDep falls back to "99" when the dependent has no linked Ab19.
					detPlano.addFilho("tpDep", ab.getAb19() != null ? ab.getAb19().getAb19codigo() : "99", true);
					detPlano.addFilho("cpfDep", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab.getAb831cpf()), 11, '0', true), false);
					detPlano.addFilho("nmDep", ab.getAb831nome(), true);
					detPlano.addFilho("dtNascto", normalizeDate(ab.getAb831dtnasc(), "yyyy-MM-dd"), true);
					detPlano.addFilho("vlrPgDep", normalizeDecimal(ab.getAb831psvlr1(), 2, false), true);
				}

				if(ab.getAb93ByAb831pseve2() != null) {
					ElementXML detPlano = pai.addFilho("detPlano");

					detPlano.addFilho("tpDep", ab.getAb19() != null ? ab.getAb19().getAb19codigo() : "99", true);
					detPlano.addFilho("cpfDep", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab.getAb831cpf()), 11, '0', true), false);
					detPlano.addFilho("nmDep", ab.getAb831nome(), true);
					detPlano.addFilho("dtNascto", normalizeDate(ab.getAb831dtnasc(), "yyyy-MM-dd"), true);
					detPlano.addFilho("vlrPgDep", normalizeDecimal(ab.getAb831psvlr2(), 2, false), true);
				}
			}
		}
	}

	protected void criarInfoAgNocivo(ElementXML pai) {
		Decimal percentual = ab83.getAb83txsat();
		
		// infoAgNocivo is written only for a rate of exactly 0, 12, 9 or 6, which map to grauExp
		// "1", "2", "3" and "4". A null rate or any other rate, such as 3, leaves the group out.
		if (percentual != null && 
				(percentual.compareTo(new Decimal(0)) == 0 ||
						percentual.compareTo(new Decimal(12)) == 0 ||
						percentual.compareTo(new Decimal(9)) == 0 ||
						percentual.compareTo(new Decimal(6)) == 0)) 
		{
			ElementXML infoAgNocivo = pai.addFilho("infoAgNocivo");
			// The final "4" branch is reached only for 6, since the outer test admits no other
			// value.
			infoAgNocivo.addFilho("grauExp", percentual.compareTo(new Decimal(0)) == 0 ? "1" : percentual.compareTo(new Decimal(12)) == 0 ? "2" : percentual.compareTo(new Decimal(9)) == 0 ? "3" : "4", true);
		}
	}
	
}
