/*
 * Builds and checks the XML for the S-1299 event by reusing the whole S-1298 generation path and
 * changing only the hooks. gerar records the six indicators first, then delegates to the inherited
 * gerar. The inherited criarESocial calls the overridden criarInformacoes, which adds the
 * responsible person and the closing flags. The overridden tag and layout name change the event
 * element, the namespace and the comparison key.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;

/**
 * Gera o evento S-1299 (fechamento dos eventos periódicos) do e-Social. Os seis indicadores,
 * na ordem recebida, preenchem as tags de infoFech (1 = "S", outro valor = "N").
 */
public class GeradorS1299 extends GeradorS1298 {
	/**
	 * The position in this array pairs each tag with the indicator at the same index in
	 * indicadores.
	 */
	private static final String[] TAGS_INFO_FECH = {"evtRemun", "evtPgtos", "evtAqProd", "evtComProd", "evtContratAvNP", "evtInfoComplPer"};
	private int[] indicadores;

	/**
	 * Extends the S-1298 inputs with six closing indicators, stored before the shared generation
	 * runs.
	 */
	public String gerar(Aa65 empresa, Aa16 perfil, int tpAmb, int comercDom, int comercRur, int comercProdRur,
			int comercNProdRur, int assocDesp, int aquicola, Date perApur) {
		// This must be set before super.gerar, because the overridden criarInformacoes reads
		// indicadores during that call. The array order has to match TAGS_INFO_FECH.
		this.indicadores = new int[] {comercDom, comercRur, comercProdRur, comercNProdRur, assocDesp, aquicola};
		return super.gerar(empresa, perfil, tpAmb, perApur);
	}

	/**
	 * This differs from S-1298 by dropping the reopening-period check and checking the payroll
	 * closing instead.
	 */
	@Override
	public void validar(String xml) {
		XMLDoc doc = XMLConverter.string2Element(xml);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_FECHAMENTO_FOPAG(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
	}

	@Override
	public String getNomeDoLayout() {
		return "S1299";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("infoFech");
	}

	@Override
	public String getTagAssinatura() {
		return "evtFechaEvPer";
	}

	@Override
	protected void criarInformacoes(ElementXML evento) {
		ElementXML ideRespInf = evento.addFilho("ideRespInf");
		ideRespInf.addFilho("nmResp", empresa.getAa65rnome(), true);
		// A null CPF is passed through as null, and otherwise only its digits are kept.
		ideRespInf.addFilho("cpfResp", empresa.getAa65rcpf() == null ? null : StringUtils.filtrarNumeros(empresa.getAa65rcpf()), true);
		// The area code is prepended when present before filtering. For example, "(11)" and
		// "3333-4444" give "1133334444". With no phone, the value is null.
		ideRespInf.addFilho("telefone", empresa.getAa65rfone() == null ? null : StringUtils.filtrarNumeros((empresa.getAa65rdddfone() != null ? empresa.getAa65rdddfone() : "") + empresa.getAa65rfone()), true);
		ideRespInf.addFilho("email", empresa.getAa65remail(), false);

		ElementXML infoFech = evento.addFilho("infoFech");
		// For example, indicators {1,0,2,1,0,0} produce S,N,N,S,N,N.
		for (int i = 0; i < TAGS_INFO_FECH.length; i++)
			infoFech.addFilho(TAGS_INFO_FECH[i], indicadores[i] == 1 ? "S" : "N", true);
	}
}
