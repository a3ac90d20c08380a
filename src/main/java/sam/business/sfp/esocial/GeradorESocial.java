/*
 * Base class for e-Social event generators: each subclass loads one record, turns it into an
 * eSocial XML tree, and names its layout, its signature tag and the tags used for comparison. A
 * generator is picked either from GERADORES, which ties an uppercase record code to one or more
 * generator classes, or by layout name through criaGeradorPorLayout. Shared helpers format dates,
 * numbers and strings, and load the record from the database or, for other operation types, from
 * JSON kept on the Aa16 profile. Further helpers build such JSON for deletions, compare two
 * generated XML texts, and compose event ids from a sequence counter that all generators share.
 */
package sam.business.sfp.esocial;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.StringReader;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.sfp.ESocialDAO;
import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;

/**
 * <p>
 * Essa classe é o ponto de entrada do processo de geração de arquivos do e-Social, abstraiu o máximo
 * possível toda a estrutura XML do e-Social.
 * </p>
 */
public abstract class GeradorESocial {
	/**
	 * Operation codes compared with Aa16's tipo: inclusion and alteration load the live record,
	 * while any other value reads the JSON stored on the profile.
	 */
	protected static final int INCLUSAO = 0;
	protected static final int ALTERACAO = 1;
	protected static final int EXCLUSAO = 2;

	/**
	 * SimpleDateFormat patterns for the normalize helpers; PATTERN_YYYYMMDD and PATTERN_HHMMSS
	 * make up the date and time part of each event id.
	 */
	protected static final String PATTERN_DDMMYYYY = "ddMMyyyy";
	protected static final String PATTERN_YYYYMMDD = "yyyyMMdd";
	protected static final String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
	protected static final String PATTERN_MMYYYY = "MMyyyy";
	protected static final String PATTERN_YYYY_MM = "yyyy-MM";
	protected static final String PATTERN_YYYY = "yyyy";
	protected static final String PATTERN_HHMMSS = "HHmmss";
	protected static final String PATTERN_HHMM = "HHmm";
	/**
	 * Schema version appended to the event namespace URI, as GeradorS1000 does when it sets its
	 * namespace.
	 */
	protected static final String VERSAO = "v02_04_02";

	/**
	 * Source of the last five digits of every event id; being static, the count runs across all
	 * generator instances and layouts.
	 */
	private static Integer numeroSequencialID = 0;

	/**
	 * Keyed by an uppercase code such as AA65, which matches the Aa65 entity that S1000 reads; one
	 * code can map to several generators, so one record can give several events.
	 */
	public static final Map<String, Class<? extends GeradorESocial>[]> GERADORES = new HashMap<>();
	static{
		GERADORES.put("AA65", 	new Class[]{GeradorS1000.class, GeradorS1005.class});
		GERADORES.put("AB93", 	new Class[]{GeradorS1010.class});
		GERADORES.put("AB20", 	new Class[]{GeradorS1020.class});
		GERADORES.put("AB98", 	new Class[]{GeradorS1030.class});
		GERADORES.put("AB87", 	new Class[]{GeradorS1050.class});
		GERADORES.put("AB821", 	new Class[]{GeradorS1060.class});

		GERADORES.put("AB83", 	new Class[]{
			GeradorS2200.class,
			GeradorS2205.class,
			GeradorS2206.class,
			GeradorS2300.class,
			GeradorS2306.class
		});

		GERADORES.put("FA11", 	new Class[]{GeradorS2210.class});
		GERADORES.put("FA13", 	new Class[]{GeradorS2220.class});
		GERADORES.put("FA12", 	new Class[]{GeradorS2240.class, GeradorS2241.class});
		GERADORES.put("FB19", 	new Class[]{GeradorS2250.class});
	}

	public abstract String getNomeDoLayout();

	public abstract String gerar(Aa16 perfil, Integer tpAmb);

	public abstract void validar(String xml);

	protected abstract String getCamposParaSerializarDelete();

	protected abstract List<String> getTagComparacaoXML();

	public abstract String getTagAssinatura();

	/**
	 * Builds the class name from this package plus "Gerador" and the layout, so "S1000" loads
	 * GeradorS1000; an unknown layout fails in Class.forName, and the class needs an accessible
	 * no-arg constructor.
	 */
	public static GeradorESocial criaGeradorPorLayout(String layout) throws Exception{
		final Class<?> classe = Class.forName(GeradorESocial.class.getPackage().getName()+".Gerador" + layout);
		return (GeradorESocial) classe.newInstance();
	}

	/**
	 * Root element shared by all events, with its text substitutions: line breaks are dropped and
	 * cedillas become a plain C or c before XML characters are escaped.
	 */
	protected ElementXML criarElementXMLESocial(){
		final ElementXML xml = new ElementXML("eSocial"); // Nome da tag que ficará em volta de todo o XML
			xml.addCaracterSubstituir('\n', "");
			xml.addCaracterSubstituir('Ç', "C");
			xml.addCaracterSubstituir('ç', "c");
			// The order here is '<', '>' and only then '&'. If the substitution is applied one
			// rule after another, the '&' inside "&lt;" or "&gt;" would be escaped again. Moving
			// '&' to the front avoids that.
			xml.addCaracterSubstituir('<', "&lt;");
			xml.addCaracterSubstituir('>', "&gt;");
			xml.addCaracterSubstituir('&', "&amp;");
			xml.addCaracterSubstituir('"', "&quot;");
			xml.addCaracterSubstituir('\'', "&#39;");

		xml.setNamespace(""); // Sobreescreve namespace da tag pai "eSocial"
		return xml;
	}

	/**
	 * Serializes the subclass's chosen columns of one row as JSON for a deletion: the DAO query
	 * gets the column list, the table named by the class's simple name, and the row id. Only row 0
	 * is read, and keys are lowercased to match lower-case field names such as aa65ti.
	 */
	public String gerarDadosParaDeletarRegistro(final Class<?> classe, final Long id){
		final ListResultSet resultado = this.criarESocialDao().findDadosToSerializeDelete(
			this.getCamposParaSerializarDelete(),
			classe.getSimpleName(),
			id
		);

		final Map<String, Object> mapa = new HashMap<String, Object>();

		for(final String campo : resultado.getCampos().keySet())
			mapa.put(
				campo.toLowerCase(),
				resultado.getNoTypeObject(0, campo)
			);

		return new Gson().toJson(mapa);
	}

	/**
	 * Cuts the string to at most size characters; null and shorter strings pass through unchanged.
	 */
	protected String normalizeString(final String s, final int size){
		if(s == null) return null;
		if(s.length() > size) return s.substring(0, size);
		return s;
	}

	protected String normalizeDate(final Date date){
		return this.normalizeDate(date, PATTERN_DDMMYYYY);
	}

	protected String normalizeDate(final Date date, final String pattern){
		if(date == null) return null;
		return new SimpleDateFormat(pattern).format(date);
	}

	protected String normalizeTime(final Time time){
		return this.normalizeTime(time, PATTERN_HHMM);
	}

	protected String normalizeTime(final Time time, final String pattern){
		if(time == null) return null;
		return new SimpleDateFormat(pattern).format(time);
	}

	protected String normalizeTime(final Date date, final String pattern){
		if(date == null) return null;
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Zero is treated like null: with nullable true both give null, otherwise both give "0"; any
	 * other value gives its decimal text.
	 */
	protected String normalizeInteger(final Integer value, final boolean nullable){
		if(value == null || value.equals(0))
			return nullable ? null : "0";

		return value.toString();
	}

	/**
	 * Zero and null give null or "0" as in normalizeInteger. Otherwise longFormat turns 0 into
	 * size zeros to build a pattern, so size 2 gives "##0.00", with '.' forced as the separator
	 * and no grouping: 1234.5 becomes "1234.50". Size 0 skips the pattern and uses the rounded
	 * value's toString.
	 */
	protected String normalizeDecimal(final Decimal value, final int size, final boolean nullable){
		if(value == null || value.equals(0.0))
			return nullable ? null : "0";

		final NumberFormat longFormat = NumberFormat.getIntegerInstance();
			longFormat.setGroupingUsed(false);
			longFormat.setMinimumIntegerDigits(size);

		final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
			symbols.setDecimalSeparator('.');

		final NumberFormat decimalFormat = new DecimalFormat("##0." + longFormat.format(0L), symbols);
		String valorStr;

		if(size == 0)
			valorStr = value.round(size).toString();
		else
			valorStr = decimalFormat.format(value.round(size));

		return valorStr;
	}

	protected ESocialDAO criarESocialDao(){
		return new ESocialDAO();
	}

	/**
	 * Inclusion and alteration read the current row by the profile's record id; any other type
	 * rebuilds the entity from the JSON stored on the profile. Any failure is rethrown unchecked
	 * with its cause kept.
	 */
	protected <T extends EntidadeMultitec> T obterRegistro(final Class<T> classe, final Aa16 perfil){
		try{
			if(perfil.getAa16tipo() == INCLUSAO || perfil.getAa16tipo() == ALTERACAO)
				return this.criarESocialDao().getToESocial(classe, perfil.getAa16idregistro());

			// Decimal estende BigDecimal, cujos campos internos a Gson não alcança por reflexão no
			// Java 17; o valor é lido do próprio número do JSON.
			return new GsonBuilder().registerTypeAdapter(Decimal.class, (JsonDeserializer<Decimal>) (json, tipo, contexto) -> new Decimal(json.getAsString())).create()
					.fromJson(perfil.getAa16dadosregistro(), classe);
		}catch(final Exception e){
			throw new RuntimeException("Erro ao recuperar registro para geração do ESocial", e);
		}
	}

	/**
	 * A null id gives null without touching the database; lookup errors become an unchecked
	 * exception.
	 */
	protected Aa65 obterEmpresa(final Long idEmpresa){
		try{
			if(idEmpresa == null) return null;
			return this.criarESocialDao().getToESocial(Aa65.class, idEmpresa);
		}catch(final Exception e){
			throw new RuntimeException("Erro ao recuperar empresa para geração do ESocial", e);
		}
	}

	/**
	 * Only the subtrees named by getTagComparacaoXML are compared, each serialized as UTF-8 text,
	 * and the first difference returns false; anything else, such as the event Id that carries the
	 * current date and time, has no effect on the result.
	 */
	public boolean xmlIsEquals(final String xmlA, final String xmlB){
		final ElementXML docA = new ElementXML(new StringReader(xmlA));
		final ElementXML docB = new ElementXML(new StringReader(xmlB));

		boolean equals = true;
		final int maximo = this.getTagComparacaoXML().size();
		for(int i = 0; i < maximo; i++){
			final ElementXML filhoA = docA.findChild(this.getTagComparacaoXML().get(i));
				filhoA.detach();

			final ElementXML filhoB = docB.findChild(this.getTagComparacaoXML().get(i));
				filhoB.detach();

			if(!filhoA.toString("UTF-8").equals(filhoB.toString("UTF-8")))
				return false;
		}

		return equals;
	}

	/**
	 * Id layout: "ID", then the inscription type plus one, 14 digits from the identifier, the date
	 * as yyyyMMdd, the time as HHmmss, and the 5-digit sequence.
	 */
	protected String comporIdDoEvento(final int tipo, final String identificador){
		final StringBuilder builder = new StringBuilder();

		builder.append("ID");
		builder.append(tipo + 1);
		// For a CNPJ (type 0) only its first 8 digits are used, for a CPF (type 1) all of them, padded
		// on the right with zeros to 14. For example, "12.345.678/0001-90" becomes "12345678000000"
		// and "529.982.247-25" becomes "52998224725000".
		String numero = StringUtils.filtrarNumeros(identificador);
		builder.append(StringUtils.ajustarCampo(tipo == 1 ? numero : StringUtils.ajustarCampo(numero, 14, '0', true).substring(0, 8), 14, '0', false));
		builder.append(this.normalizeDate(new Date(), GeradorESocial.PATTERN_YYYYMMDD));
		builder.append(this.normalizeTime(new Date(), GeradorESocial.PATTERN_HHMMSS));
		builder.append(StringUtils.ajustarCampo(GeradorESocial.numeroSequencialID, 5, '0', true));

		// The counter runs from 0 to 99998: after 99998 is used it becomes 99999 and is reset
		// here, so 99999 never appears in an id.
		numeroSequencialID++;

		if(GeradorESocial.numeroSequencialID.equals(99999))
			GeradorESocial.numeroSequencialID = 0;

		return builder.toString();
	}
}
