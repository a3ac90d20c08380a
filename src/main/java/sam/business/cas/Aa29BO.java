/*
 * Generates a skeleton JasperReports JRXML file that declares the fields of a type 1
 * specification, and checks one value against one rule record of a specification. For validation,
 * criaValor parses the rule's first and second stored strings into Comparable objects by type
 * code. validarRegistro compares the incoming value with them by rule kind, and
 * getMensagemValidacao builds an HTML message from the rule's label, kind, raw strings and
 * optional action. Both date formats are per-instance state shared by every validation call on the
 * same object.
 */
package sam.business.cas;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;

public class Aa29BO extends ProcessoMultitec
{
	/**
	 * Parses text for the "D" and "H" type codes. SimpleDateFormat is lenient by default, so an
	 * out-of-range day such as 32/01/2020 rolls into the next month instead of failing.
	 */
	private final SimpleDateFormat SDF_DT = new SimpleDateFormat("dd/MM/yyyy");
	private final SimpleDateFormat SDF_HR = new SimpleDateFormat("HH:mm");

	public void criarArquivoJRXML(Aa29 especificacao, String caminhoCompletoArquivo) throws Exception, ThreadCanceladaException
	{
	   File arquivo = new File(caminhoCompletoArquivo);
	   // createNewFile returns false without error when the file already exists, and the
	   // FileWriter below then truncates and overwrites it.
	   arquivo.createNewFile();

	   super.setMensagem("Localizando os campos para geração do Arquivo JRXML");
	   if (especificacao.getAa29tipo().equals(1))
	   {
		   // Base fields come from this map. Each value is written as the field's Java class name,
		   // so it must be a CharSequence or the cast below fails.
		   Map<String, Object> mapCampo = RootDAO.factory.getBc02DAO().getCamposIdmEspecificacoes();

		   // Incluir os campos conforme os cadastrados na especificacao
		   ListResultSet camposEspecif = RootDAO.factory.getAa291DAO().findNomeAndIdByAa29id(especificacao.getAa29id());
		   // Every specification field is declared as String. A name already in the base map
		   // replaces that entry instead of adding a second one.
		   for (int i = 0; i < camposEspecif.size(); i++)
			   mapCampo.put(camposEspecif.getString(i, "aa291nome"), String.class.getName());

		   // Criando o fonte
		   super.setMensagem("Criando o fonte do Arquivo JRXML");
		   StringBuilder fields = new StringBuilder();
		   
		   // Each key becomes one field tag with its name upper-cased. For example, key "cliente"
		   // with value java.lang.String gives <field name="CLIENTE" class="java.lang.String"/>.
		   // Tags are appended with no separator.
		   for (String campo : mapCampo.keySet())
			   fields.append(TEMPLATE_FIELD.replace("_NAME_", campo.toUpperCase()).replace("_TYPE_", (CharSequence) mapCampo.get(campo)));

		   String xml = TEMPLATE_RELATORIO.replace("_FIELDS_", fields.toString());
		   PrintWriter out = null;
		   try
		   {
			   out = new PrintWriter(new FileWriter(arquivo));
			   out.println(xml);
			   out.flush();
		   }
		   finally
		   {
			   // Closing in its own try swallows any error, including the NullPointerException
			   // when the writer never opened, so only the original failure propagates.
			   try { out.close(); } catch (Exception e) { }
		   }
	   }
	   else
			throw new ValidacaoException("O sistema não pode gerar JRXML para especificações do tipo " + especificacao.getAa29tipo());
	}

	/**
	 * Returns null when the value passes the rule and the message text when it fails. The value
	 * must be the same Comparable type that criaValor builds for the rule's type code, e.g. an
	 * Integer for "%".
	 */
	public String validarRegistro(Comparable valorAValidar, Aa291 aa291) 
	{
		try
		{
			// valores[0] comes from the first stored string and valores[1] from the second. Either
			// one is null when its string is null.
			Comparable[] valores = criaValorParaValidacao(aa291);
			
			switch (aa291.getAa291tpval())
			{
				case 0:	// Entre a primeira e a segunda
					// Both bounds are inclusive. With bounds 10 and 20 and type "%", 15 and 20
					// pass and 25 returns the message.
					if (!(valorAValidar.compareTo(valores[0]) >= 0 && valorAValidar.compareTo(valores[1]) <= 0))
						return getMensagemValidacao(aa291);
					else
						return null;
				case 1:	// Fora de Intervalo
					// This is the inverse of case 0: the message is returned when the value lies
					// inside the inclusive range, so for bounds 10 and 20, 10 fails and 9 passes.
					if (valorAValidar.compareTo(valores[0]) >= 0 && valorAValidar.compareTo(valores[1]) <= 0)
						return getMensagemValidacao(aa291);
					else
						return null;
				case 2:	// Igual
					if (!(valorAValidar.equals(valores[0])))
						return getMensagemValidacao(aa291);
					else
						return null;
				case 3:	// Diferente
					// The double negation returns the message when the value equals the bound.
					if (!(!valorAValidar.equals(valores[0])))
						return getMensagemValidacao(aa291);
					else
						return null;
				case 4:	// Maior
					if (!(valorAValidar.compareTo(valores[0]) > 0))
						return getMensagemValidacao(aa291);
					else
						return null;
				case 5:	// Menor
					if (!(valorAValidar.compareTo(valores[0]) < 0))
						return getMensagemValidacao(aa291);
					else
						return null;
				case 6:	// Maior ou Igual
					if (!(valorAValidar.compareTo(valores[0]) >= 0))
						return getMensagemValidacao(aa291);
					else
						return null;
				case 7:	// Menor ou Igual
					if (!(valorAValidar.compareTo(valores[0]) <= 0))
						return getMensagemValidacao(aa291);
					else
						return null;
			}
			
			// Any rule kind outside 0 to 7 always fails with a message.
			return getMensagemValidacao(aa291);
		}
		catch (Exception e)
		{
			// Parse errors from criaValor and exceptions raised while comparing are wrapped here,
			// so callers get a RuntimeException rather than a message.
			throw new RuntimeException("Erro ao validar os registros da especificação", e);
		}
	}

	private String getMensagemValidacao(Aa291 aa291) 
	{
		int tpval = aa291.getAa291tpval();
		
		String msgLabel = null;
		String msgTipoVal = null;
		String msgValor = null;
		
		if (tpval == 0)
			msgLabel = "O campo <b>" + aa291.getAa291label() + "</b> deve estar entre ";
		else if (tpval == 1)
			msgLabel = "O campo <b>" + aa291.getAa291label() + "</b> não deve estar entre ";
		else
			msgLabel = "O campo <b>" + aa291.getAa291label() + "</b> deve ser ";
		
		switch (tpval)
		{
			case 2:	msgTipoVal = "igual a "; break;
			case 3:	msgTipoVal = "diferente de "; break;
			case 4:	msgTipoVal = "maior que "; break;
			case 5:	msgTipoVal = "menor que "; break;
			case 6:	msgTipoVal = "maior ou igual a "; break;
			case 7:	msgTipoVal = "menor ou igual a "; break;
			default: msgTipoVal = " ";
		}
		
		// The message shows the raw stored strings, not the parsed values. For kind 0 with strings
		// 10 and 20, the text ends "entre  10 e 20", with the default single space adding to the
		// label's trailing one.
		msgValor = aa291.getAa291vi() + ((tpval == 0 || tpval == 1) ? (" e " + aa291.getAa291vf()) : "");

		return msgLabel + msgTipoVal + msgValor + ((aa291.getAa291acao() != null) ? ("<br/>Ação à ser tomada:<br/>" + aa291.getAa291acao()) : "");
	}

	private Comparable[] criaValorParaValidacao(Aa291 aa291) throws Exception 
	{
		Comparable[] rtn = new Comparable[2];
		rtn[0] = criaValor(aa291, true);
		rtn[1] = criaValor(aa291, false);

		return rtn;
	}

	/**
	 * primValor picks the first stored string (true) or the second (false). The type code decides
	 * which object is built.
	 */
	private Comparable criaValor(Aa291 campoAA291, boolean primValor) throws Exception 
	{
		String tipoCampo = campoAA291.getAa291tipo();
		String valor = ((primValor) ? campoAA291.getAa291vi() : campoAA291.getAa291vf());
		
		if (valor == null)
			return null;
		
		// "#" expects Brazilian notation: for "1.234,56" the dots are removed and the comma
		// becomes a point, giving Decimal 1234.56. "%" parses a plain integer, and "D"/"H" use the
		// formats above.
		if (tipoCampo.equals("$"))
			return valor;
		else if (tipoCampo.equals("#"))
			return new Decimal(valor.replace(".", "").replace(",", "."));
		else if (tipoCampo.equals("%"))
			return Integer.parseInt(valor);
		else if (tipoCampo.equals("D"))
			return SDF_DT.parse(valor);
		else if (tipoCampo.equals("H"))
			return SDF_HR.parse(valor);
		else
			throw new RuntimeException("Tipo de dado inválido para a especificação. Tipo: " + tipoCampo);
	}
  
	public static final String TEMPLATE_FIELD = "<field name=\"_NAME_\" class=\"_TYPE_\"/>";
	/**
	 * All bands are empty, so the produced report only declares fields. _FIELDS_ is the only
	 * marker criarArquivoJRXML replaces, and it sits between the imports and the background band.
	 */
	public static final String TEMPLATE_RELATORIO = "<?xml version=\"1.0\" encoding=\"UTF-8\"  ?>\n"
													+ "<!-- Created with iReport - A designer for JasperReports -->\n"
													+ "<!DOCTYPE jasperReport PUBLIC \"//JasperReports//DTD Report Design//EN\" \"http://jasperreports.sourceforge.net/dtds/jasperreport.dtd\">\n"
													+ "<jasperReport\n"
													+ "\t\t name=\"Relatorio_sem_nome_1\"\n"
													+ "\t\t language=\"groovy\"\n"
													+ "\t\t columnCount=\"1\"\n"
													+ "\t\t printOrder=\"Vertical\"\n"
													+ "\t\t orientation=\"Portrait\"\n"
													+ "\t\t pageWidth=\"595\"\n"
													+ "\t\t pageHeight=\"842\"\n"
													+ "\t\t columnWidth=\"535\"\n"
													+ "\t\t columnSpacing=\"0\"\n"
													+ "\t\t leftMargin=\"30\"\n"
													+ "\t\t rightMargin=\"30\"\n"
													+ "\t\t topMargin=\"20\"\n"
													+ "\t\t bottomMargin=\"20\"\n"
													+ "\t\t whenNoDataType=\"NoPages\"\n"
													+ "\t\t isTitleNewPage=\"false\"\n"
													+ "\t\t isSummaryNewPage=\"false\">\n"
													+ "\t<property name=\"ireport.scriptlethandling\" value=\"2\" />\n"
													+ "\t<property name=\"ireport.encoding\" value=\"UTF-8\" />\n"
													+ "\t<import value=\"java.util.*\" />\n"
													+ "\t<import value=\"net.sf.jasperreports.engine.*\" />\n"
													+ "\t<import value=\"net.sf.jasperreports.engine.data.*\" />\n"
													+ "\t_FIELDS_"
													+ "\t\t<background>\n"
													+ "\t\t\t<band height=\"0\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</background>\n"
													+ "\t\t<title>\n"
													+ "\t\t\t<band height=\"50\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</title>\n"
													+ "\t\t<pageHeader>\n"
													+ "\t\t\t<band height=\"50\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</pageHeader>\n"
													+ "\t\t<columnHeader>\n"
													+ "\t\t\t<band height=\"30\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</columnHeader>\n"
													+ "\t\t<detail>\n"
													+ "\t\t\t<band height=\"100\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</detail>\n"
													+ "\t\t<columnFooter>\n"
													+ "\t\t\t<band height=\"30\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</columnFooter>\n"
													+ "\t\t<pageFooter>\n"
													+ "\t\t\t<band height=\"50\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</pageFooter>\n"
													+ "\t\t<lastPageFooter>\n"
													+ "\t\t\t<band height=\"50\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</lastPageFooter>\n"
													+ "\t\t<summary>\n"
													+ "\t\t\t<band height=\"50\"  isSplitAllowed=\"true\" >\n"
													+ "\t\t\t</band>\n"
													+ "\t\t</summary>\n"
													+ "</jasperReport>";
}
