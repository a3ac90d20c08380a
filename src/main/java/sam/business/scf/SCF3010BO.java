/*
 * Builds bank payment-slip (boleto) reports and related tasks. Documents are loaded through the
 * DAOs and grouped by report file. For each row, the bank account's layout number drives how the
 * carteira, nosso número, 25-digit free field, barcode and typed line are derived, and these are
 * written into extra dataset columns before a compiled Jasper report is filled. The caller's
 * parametros map is shared state: it is read and defaulted after each fill. Other methods mark
 * documents as printed inside a transaction, and email one PDF per document, grouped per
 * recipient, through the single-id getBoleto.
 */
package sam.business.scf;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.mail.util.ByteArrayDataSource;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.cgs.Ab45BO;
import sam.business.kernel.Email;
import sam.dao.cgs.Ab4511DAO;
import sam.dao.cgs.Ab451DAO;
import sam.dao.cgs.Ab45DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa48;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab4511;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;

public class SCF3010BO extends ProcessoMultitec
{

	/**
	 * DAO and BO handles come from the shared factories when the instance is created; scf3001bo is
	 * used only by the layout 40 branch for bank number 341.
	 */
	private Ab45DAO        ab45Dao        = RootDAO.factory.getAb45DAO();
	private Ab451DAO       ab451Dao       = RootDAO.factory.getAb451DAO();
	private Ab4511DAO      ab4511Dao      = RootDAO.factory.getAb4511DAO();
	private Da02DAO        da02Dao        = RootDAO.factory.getDa02DAO();
	private Da022DAO       da022Dao       = RootDAO.factory.getDa022DAO();
	private SCF3001BO      scf3001bo      = ProcessoMultitec.factory.getSCF3001BO();
	
	/**
	 * Loads documents by movement and filters, then delegates to the ListResultSet overload; a
	 * non-null idsImpressos receives the da02id of every row filled.
	 */
	public JasperPrint getBoleto(String jasperFile, Integer movimento, Integer carteira, ParametrosWhere where, Integer codigoBanco, Integer codigoCarteira, Date dataInicial, Date dataFinal, Set<Long> idsImpressos, Map<String, Object> parametros) throws Exception
	{
		return getBoleto(da02Dao.findDoctosByMovimento(true, movimento, where, codigoBanco, codigoCarteira, dataInicial, dataFinal), jasperFile, carteira, idsImpressos, parametros);
	}
	
	/**
	 * Selects the given ids within the movement and keeps no idsImpressos set.
	 */
	public JasperPrint getBoleto(String jasperFile, Set<Long> ids, Integer movimento, Integer carteira, Map<String, Object> parametros) throws Exception
	{
		return getBoleto(da02Dao.findDoctosByMovimento(ids, movimento), jasperFile, carteira, null, parametros);
	}
	
	/**
	 * gera o boleto do id fornecido (da02id)
	 */
	public JasperPrint getBoleto(String jasperFile, Long id, Integer movimento, Integer carteira, Map<String, Object> parametros) throws Exception
	{
		// Wraps the single id in a set so the id-set query can be reused.
		Set<Long> set = new HashSet<Long>();
		set.add(id);
		return getBoleto(da02Dao.findDoctosByMovimento(set, movimento), jasperFile, carteira, null, parametros);
	}
	
	/**
	 * gera os boletos dos ids fornecidos (da02id)
	 */
	public JasperPrint getBoleto(Set<Long> ids) throws Exception
	{
		// A null report file makes each row use its bank's ab45idmboleto, and a null carteira
		// makes each row read its carteira from the bank parameters.
		return getBoleto(da02Dao.findDoctosByMovimento(ids, null), null, null, null, null);
	}
	
	
	/**
	 * Groups the rows of resultado by report file, fills one report per group and merges them into
	 * one print. Throws ValidacaoException on a null or empty result, or when a row has no file
	 * either given or set on its bank.
	 */
	public JasperPrint getBoleto(ListResultSet resultado, String jasperFile, Integer carteira, Set<Long> idsImpressos, Map<String, Object> parametros) throws Exception
	{
		if(resultado == null || resultado.size() == 0)
		{
			throw new ValidacaoException("Não foram encontrados registros para exibição.");
		}
		
		// Key is the report file path and value the set of da02id values printed with it; the set
		// drops duplicate ids.
		Map<String, Set<Long>> grupos = new HashMap<String, Set<Long>>();
		for(int i=0; i < resultado.size(); i++)
		{
			// When jasperFile is not given, each row takes the report file of its own bank.
			String arquivoLinha = jasperFile;
			if(arquivoLinha == null)
			{
				arquivoLinha = resultado.getString(i, "ab45idmboleto");
				if(arquivoLinha == null)
				{
					throw new ValidacaoException("Necessário informar o Local/Nome do arquivo Jasper para impressão de boletos. Banco: "+resultado.getString(i, "ab45codigo"));
				}
			}
			
			Set<Long> ids = grupos.get(arquivoLinha);
			if(ids == null)
			{
				ids = new HashSet<Long>();
			}
			ids.add(resultado.getLong(i, "da02id"));
			grupos.put(arquivoLinha, ids);
		}
		
		JasperPrint print = null;
		// HashMap key order is unspecified, so the order of groups in the merged print is not
		// fixed; the first filled group supplies the base JasperPrint and later groups only add
		// their pages.
		for(String arquivo : grupos.keySet())
		{
			// A null parametros gets a fresh map per group, but a given map is shared by all
			// groups, so DATA_PROCESSAMENTO and CARTEIRA put there by the first group stay for the
			// later ones.
			JasperPrint boleto = getBoleto(da02Dao.getDoctosByIDM(grupos.get(arquivo), null), arquivo, carteira, idsImpressos, parametros == null ? new HashMap<String, Object>() : parametros);
			if(print == null)
			{
				print = boleto;
				continue;
			}
			for(JRPrintPage page : boleto.getPages())
			{
				print.addPage(page);
			}
		}
		
		return print;
	}
	
	
	/**
	 * Fills one report by writing each row's nosso número, barcode and typed line into three extra
	 * columns, then loading the compiled report from jasperFile. parametros must not be null,
	 * because its entries are read and defaulted after the loop.
	 */
	private JasperPrint getBoleto(Query query, String jasperFile, Integer carteira, Set<Long> idsImpressos, Map<String, Object> parametros) throws Exception
	{
		if(jasperFile == null)
		{
			throw new ValidacaoException("Necessário informar o Local/Nome do arquivo Jasper para impressão de boletos.");
		}
		
		super.setMensagem("Carregando dados do boleto");
		
		// The extra columns are written by row index linha, which has to advance in step with the
		// iterator so each value lands on its own row.
		EditableDataSet dataSet = new EditableDataSet(query);
		dataSet.adicionaColuna("cb_digitavel");
		dataSet.adicionaColuna("cb_leitor");
		dataSet.adicionaColuna("nossoNumero");
		
		Ab45BO ab45BO = ProcessoMultitec.factory.getAb45BO();
		int linha = 0;

		// Keeps the caller's carteira so the per-row lookup below runs on every row when none was
		// given, even though carteira itself is overwritten on each row.
		Integer carteiraInformada = carteira;
		DataSetIterator iterator = new DataSetIterator(dataSet);
		while(iterator.next())
		{
			// Each row reloads its bank account by da02banco, and the account's layout drives
			// every branch below.
			Ab45 conta = ab45Dao.get(iterator.getLong("da02banco"));
			
			//Se não foi informada a carteira, busco nos parâmetros do banco
			if(carteiraInformada == null)
			{
				// When no carteira was given, each row takes it from its own bank's parameters.
				// The CARTEIRA report parameter then receives the value of the last row.
				carteira = null;
				String carteiraTxt = null;
				// Each listed layout reads its carteira through ab45BO.buscarConteudoParametro;
				// for a layout without a branch, carteira stays null for this row.
				if(conta.getAb45layout() == 1) //Banco do Brasil
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 22));
				}
				else if(conta.getAb45layout() == 10)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 107));
				}
				else if(conta.getAb45layout() == 11)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 7, 107));
				}
				else if(conta.getAb45layout() == 12)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 0, 46));
				}
				else if(conta.getAb45layout() == 20)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 108));
				}
				else if(conta.getAb45layout() == 30)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 84));
				}
				else if(conta.getAb45layout() == 40)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 0));
				}
				else if(conta.getAb45layout() == 60)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 106));
				}
				else if(conta.getAb45layout() == 90)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 0, -1));
				}
				else if(conta.getAb45layout() == 130)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 107));
				}
				else if(conta.getAb45layout() == 131)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 3, 58));
				}
				else if(conta.getAb45layout() == 132)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 3, 58));
				}
				else if(conta.getAb45layout() == 160)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 108));
				}
				else if(conta.getAb45layout() == 190)
				{
					carteiraTxt = StringUtils.filtrarNumeros(ab45BO.buscarConteudoParametro(conta, 1, 108));
				}
				
				//Só altero a carteira se o parâmetro existir
				if(carteiraTxt != null && carteiraTxt.length() > 0)
				{
					carteira = Integer.parseInt(carteiraTxt);
				}	
			}

			// The loaded record for the row's da022id supplies nosso número and its check digit.
			Da022 da022 = da022Dao.get(iterator.getLong("da022id"), false);
			
			Long nossoNumero = da022.getDa022nossonum();
			// Only layouts 10, 11 and 12 with a positive nosso número get the parameter prefix;
			// every other layout uses the stored value as is.
			if( (conta.getAb45layout().equals(10) || conta.getAb45layout().equals(11) || conta.getAb45layout().equals(12)) &&
			     nossoNumero != null && nossoNumero > 0)
			{
				//Busca parâmetro p/ verificar, se necessário, a composição do nosso número
				Ab451 parametro = conta.getAb45layout().equals(11)
						? ab451Dao.findByUniqueKey(conta.getAb45id(), 7, 32, 0)
						: ab451Dao.findByUniqueKey(conta.getAb45id(), 0, 33, 0);
				// A missing parameter counts as 0, which selects the 4+7 form below.
				Integer numero = parametro == null ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(parametro.getAb451conteudo()));
				
								
				//Montagem do nosso número: 4+7, 6+5 ou 7+10 dígitos conforme o parâmetro
				String nossoNumeroCompleto;
				// The parameter's size picks the split: up to 9999 gives 4 parameter digits and 7
				// nosso número digits, up to 999999 gives 6 and 5, and anything above gives 7 and
				// 10. For example, parameter 1234567 yields a 17-digit value, which still fits a
				// Long.
				if(numero <= 9999)
				{
					String strNumero = StringUtils.ajustarCampo(numero, 4);
					strNumero = strNumero + StringUtils.ajustarCampo(nossoNumero, 7);
					nossoNumeroCompleto = strNumero;
				}
				else if(numero <= 999999)
				{
					String strNumero = StringUtils.ajustarCampo(numero, 6);
					strNumero = strNumero + StringUtils.ajustarCampo(nossoNumero, 5);
					nossoNumeroCompleto = strNumero;
				}
				else
				{
					String strNumero = StringUtils.ajustarCampo(numero, 7);
					strNumero = strNumero + StringUtils.ajustarCampo(nossoNumero, 10);
					nossoNumeroCompleto = strNumero;
				}	
								
				// The expanded value is set on the loaded da022, so the nossoNumero column and
				// campoLivrePorBanco both see it; the 11- and 17-digit forms in campoLivrePorBanco
				// match these totals.
				da022.setDa022nossonum(Long.parseLong(nossoNumeroCompleto));
			}
			
			// Shown as number-dv when a check digit exists, otherwise as the number alone.
			dataSet.addValorColunaExtra(linha, "nossoNumero", da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum()+"-"+da022.getDa022dvnossonum());
			
			Long fatorVencimento = null;
			{
				// The factor comes from the row's due date, not from da022.
				fatorVencimento = definirFatorVcto(iterator.getDate("da02dtvcton"));
			}
			
			String campoLivre = null;
			{
				// Uses the carteira resolved for this row, or the caller's value.
				campoLivre = campoLivrePorBanco(conta, carteira, da022);//Campo Livre
			}
			
			// Código de Barras - Montagem
			StringBuilder codigoBarras = new StringBuilder();
			// Barcode without its general check digit: 3 bank digits, currency 9, the 4-digit
			// factor, a 10-digit value in cents and the 25-digit free field, 43 digits in all,
			// which is the length modulo11DigitoGeral reads.
			codigoBarras.append(formatarCampo(conta.getAb45numero(), 3)); //Número do Banco
			codigoBarras.append(9); //moeda - 9=real
			codigoBarras.append(fatorVencimento);
			// Value in cents, so 123.45 becomes 12345, written at width 10; intValue drops any
			// fraction of a cent.
			codigoBarras.append(formatarCampo("" + iterator.getDecimal("da02valor").multiply(100d).intValue(), 10)); //valor c/ 2 casas sem vírgula
			codigoBarras.append(campoLivre);

			int dvGeral = modulo11DigitoGeral(codigoBarras.toString()); //Dígito verificador geral
			// The check digit is inserted as the fifth character, after bank and currency, giving
			// the 44-digit reader value.
			dataSet.addValorColunaExtra(linha, "cb_leitor",codigoBarras.toString().substring(0, 4) + dvGeral + codigoBarras.toString().substring(4));
			
			// Linha Digitável - Montagem
			StringBuilder linhaDigitavel = new StringBuilder();
			// Typed line: three fields each closed by a modulo10 digit (bank, currency and
			// free-field digits 1-5; free-field digits 6-15; free-field digits 16-25), then the
			// general check digit, the factor and the value, 47 digits in all.
			linhaDigitavel.append(formatarCampo(conta.getAb45numero(), 3)); //Número do Banco
			linhaDigitavel.append(9); //moeda
			linhaDigitavel.append(campoLivre.substring(0, 5));
			// This first check digit also covers the bank and currency digits, not just the
			// free-field part.
			linhaDigitavel.append(modulo10(linhaDigitavel.toString(), conta.getAb45layout()));
			linhaDigitavel.append(campoLivre.substring(5, 15));
			linhaDigitavel.append(modulo10(campoLivre.substring(5, 15), conta.getAb45layout()));
			linhaDigitavel.append(campoLivre.substring(15));
			linhaDigitavel.append(modulo10(campoLivre.substring(15), conta.getAb45layout()));
			linhaDigitavel.append(dvGeral); //Dígito verificador geral
			linhaDigitavel.append(fatorVencimento);
			linhaDigitavel.append(formatarCampo("" + iterator.getDecimal("da02valor").multiply(100d).intValue(), 10)); //valor c/ 2 casas sem vírgula
			

			// Splits the 47 digits into groups of 5.5 5.6 5.6 1 14, with a dot inside each of the
			// first three fields.
			String linhaDigitavelFormatada = linhaDigitavel.toString().substring(0, 5) + ".";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(5, 10) + " ";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(10, 15) + ".";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(15, 21) + " ";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(21, 26) + ".";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(26, 32) + " ";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(32, 33) + " ";
			linhaDigitavelFormatada += linhaDigitavel.toString().substring(33);
			dataSet.addValorColunaExtra(linha, "cb_digitavel", linhaDigitavelFormatada);
			
			// Collects every da02id filled, so callers can later mark them as printed.
			if(idsImpressos != null)
			{
				idsImpressos.add(iterator.getLong("da02id"));
			}
			
			linha++;
		}

		// The defaults apply only when the entry is absent or blank, so a value from the caller
		// wins.
		if(parametros.get("DATA_PROCESSAMENTO") == null || parametros.get("DATA_PROCESSAMENTO").toString().length() == 0)
		{
			parametros.put("DATA_PROCESSAMENTO", new Date());
		}
		if(parametros.get("CARTEIRA") == null || parametros.get("CARTEIRA").toString().length() == 0)
		{
			// When no carteira was given, this is the value resolved for the last row.
			parametros.put("CARTEIRA", carteira);
		}
		// The compiled report is loaded from the file path on every call, and MultitecDataSource
		// ties the fill to this process's thread control.
		return ReportUtils.fillReport((JasperReport)JRLoader.loadObject(new File(jasperFile)), parametros, new MultitecDataSource(dataSet, this.getControleThread()));
	}

	/**
	 * Builds the free field for the account's layout; in every branch the field widths sum to 25.
	 * Returns an empty string when da022 is null or the layout has no branch.
	 */
	private String campoLivrePorBanco(Ab45 conta, Integer carteira, Da022 da022)
	{
		if(da022 == null)
		{
			return "";
		}
		
		StringBuilder livre = new StringBuilder("");
		
		if(conta.getAb45layout() == 1) //Banco do Brasil
		{
			livre.append(formatarCampo(conta.getAb45agencia(), 4));
			livre.append(formatarCampo(""+carteira, 2));
			livre.append(StringUtils.ajustarCampo(StringUtils.ajustarCampo(da022.getDa022nossonum(), 11, '0', true), 2));
			livre.append(formatarCampo(""+da022.getDa022nossonum(), 9));
			livre.append(formatarCampo(conta.getAb45conta(), 7));
			livre.append(0);
		}
		else if(conta.getAb45layout() == 10) //Bradesco
		{
			// Same parameter size rule as in getBoleto: up to 999999, an 11-digit nosso número is
			// followed by agency 4, account 8 and carteira 2; above that come six zeros, a
			// 17-digit nosso número and the carteira.
			Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 32, 0);
			int numero = parametro == null ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(parametro.getAb451conteudo()));
			if(numero <= 9999)
			{
				livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 11, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45agencia(), 4, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45conta(), 8, '0', true));
				livre.append(formatarCampo(""+carteira, 2));
			}
			else if(numero <= 999999)
			{
				livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 11, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45agencia(), 4, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45conta(), 8, '0', true));
				livre.append(formatarCampo(""+carteira, 2));
			}
			else
			{
				livre.append("000000");
				livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 17, '0', true));
				livre.append(formatarCampo(""+carteira, 2));
			}
		}
		else if(conta.getAb45layout() == 11)
		{
			// Layout 11 always uses six zeros, a 17-digit nosso número and the carteira, whatever
			// the parameter size.
			livre.append("000000");
			livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 17, '0', true));
			livre.append(formatarCampo(""+carteira, 2));
		}
		else if(conta.getAb45layout() == 12) //Bradesco
		{
			// Same rule as layout 10, but the size comes from the parameter that getBoleto also
			// reads for layout 12.
			Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 0, 33, 0);
			int numero = parametro == null ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(parametro.getAb451conteudo()));
			if(numero <= 9999)
			{
				livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 11, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45agencia(), 4, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45conta(), 8, '0', true));
				livre.append(formatarCampo(""+carteira, 2));
			}
			else if(numero <= 999999)
			{
				livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 11, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45agencia(), 4, '0', true));
				livre.append(StringUtils.ajustarCampo(conta.getAb45conta(), 8, '0', true));
				livre.append(formatarCampo(""+carteira, 2));
			}
			else
			{
				livre.append("000000");
				livre.append(StringUtils.ajustarCampo(da022.getDa022nossonum(), 17, '0', true));
				livre.append(formatarCampo(""+carteira, 2));
			}
		}
		else if(conta.getAb45layout() == 20) //Unibanco
		{
			// Nosso número and its check digit form 11 digits; the final digit is computed over
			// "1" plus those 11, the 12 digits digVerificadorMod11Unibanco reads.
			String nossoNumeroFormatado = formatarCampo("" + da022.getDa022nossonum() + da022.getDa022dvnossonum(), 11);
			livre.append("04"); //Código do produto
			// The due date as six digits, year first.
			livre.append(new SimpleDateFormat("yyMMdd").format(da022.getDa02().getDa02dtvcton())); //Data do vencimento
			livre.append(formatarCampo(conta.getAb45agencia()+conta.getAb45digagencia(), 5));
			livre.append(nossoNumeroFormatado);
			livre.append(digVerificadorMod11Unibanco("1"+nossoNumeroFormatado));
		}
		else if(conta.getAb45layout() == 30) //Real
		{
			// Carteira 3, nosso número 8, its check digit 1, agency 4, account 5, account digit 1
			// and three zeros.
			livre.append(formatarCampo("" + carteira, 3));
			livre.append(formatarCampo("" + da022.getDa022nossonum(), 8));
			livre.append(formatarCampo(da022.getDa022dvnossonum(), 1));

			livre.append(formatarCampo(conta.getAb45agencia(), 4));
			livre.append(formatarCampo(conta.getAb45conta(), 5));
			livre.append(formatarCampo(conta.getAb45digconta(), 1));
			livre.append("000");
		}
		else if(conta.getAb45layout() == 40) //Itaú
		{
			if(conta.getAb45numero().equals("341")) //Itaú com número de banco 341
			{
				livre.append(formatarCampo(""+carteira, 3));
				livre.append(formatarCampo(""+da022.getDa022nossonum(), 8));
				
				//Carteira nos parâmetros do banco
				Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 0, 0);
				// The parameter is needed for the nosso número digit below; without it a
				// ValidacaoException stops the whole print.
				if(parametro == null)
				{
					throw new ValidacaoException("Carteira não encontrada nos parâmetros do banco.");
				}
					
				// The single digit after nosso número comes from scf3001bo, computed from nosso
				// número, agency, account and that parameter's content.
				livre.append(formatarCampo(scf3001bo.calculaNossoNumeroItau(da022.getDa022nossonum(), conta.getAb45agencia(), conta.getAb45conta(), parametro.getAb451conteudo()), 1));
				
				livre.append(formatarCampo(conta.getAb45agencia(), 4));
				livre.append(formatarCampo(conta.getAb45conta(), 5));
				livre.append(formatarCampo(conta.getAb45digconta(), 1));
				livre.append("000");
			}
			else
			{
				// Other bank numbers under layout 40 place a fixed 7 first and a fixed 2 last,
				// around agency, account with its digit, nosso número and its digit.
				livre.append(7); //carteira;
				livre.append(formatarCampo(conta.getAb45agencia(), 5));
				livre.append(formatarCampo(conta.getAb45conta() + conta.getAb45digconta(), 9));
				livre.append(formatarCampo("" + da022.getDa022nossonum(), 8));
				livre.append(formatarCampo("" + da022.getDa022dvnossonum(), 1));
				livre.append(2);
			}
		}
		else if(conta.getAb45layout() == 60) //Caixa
		{
			// The modulo10 digit covers nosso número 13, agency 4 and account 7 (24 digits), even
			// though the free field places agency and account first.
			String nossoNumeroSalva = formatarCampo("" + da022.getDa022nossonum(), 13)+ formatarCampo(conta.getAb45agencia(), 4)+formatarCampo(conta.getAb45conta(), 7);
			
			livre.append(formatarCampo(conta.getAb45agencia(), 4));
			livre.append(formatarCampo(conta.getAb45conta(), 7));
			livre.append(modulo10(nossoNumeroSalva, 60));
			livre.append(formatarCampo(""+da022.getDa022nossonum(), 13));
		}
		else if(conta.getAb45layout() == 90) //LBR
		{
			// A missing parameter gives null content, which is passed on to formatarCampo.
			Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 0, 0, 0);
			String conteudoParametro = parametro == null ? null : parametro.getAb451conteudo();

			livre.append("9");
			livre.append(formatarCampo(conteudoParametro, 7));
			
			String nossoNumero = ""+da022.getDa022nossonum();
			if(da022.getDa022dvnossonum() != null)
			{
				nossoNumero += da022.getDa022dvnossonum();
			}
			livre.append(formatarCampo(nossoNumero, 13));
			livre.append(0);
			livre.append(formatarCampo(""+carteira, 3));
		}
		else if(conta.getAb45layout() == 120) //Mercantil do Brasil
		{
			String nossoNumero = ""+da022.getDa022nossonum();
			if(da022.getDa022dvnossonum() != null)
			{
				nossoNumero += da022.getDa022dvnossonum();
			}
			livre.append(formatarCampo(nossoNumero, 11));
			livre.append(formatarCampo(conta.getAb45agencia(), 4));
			livre.append(formatarCampo(conta.getAb45conta()+conta.getAb45digconta(), 7));
			livre.append(formatarCampo("" + carteira, 2));
			livre.append("1");
		}
		else if(conta.getAb45layout() == 130 || conta.getAb45layout() == 131 || conta.getAb45layout() == 132) //SICOOB
		{
			// Nosso número widened to 15 digits is split 3/3/9 around the parameter digit and the
			// constant 4; the final digit is computed over the 24 digits appended so far.
			Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 3, 59, 0);
			String conteudoParametro = parametro == null ? null : parametro.getAb451conteudo();
			String nossoNumero = StringUtils.ajustarCampo(""+da022.getDa022nossonum(), 15, '0', true);
			
			livre.append(formatarCampo(conta.getAb45conta(), 6));
			livre.append(formatarCampo(conta.getAb45digconta(), 1)); //dígito verificador da conta
			
			livre.append(nossoNumero.substring(0, 3));
			
			livre.append(formatarCampo(conteudoParametro, 1)); //Modalidade da conta
			
			livre.append(nossoNumero.substring(3, 6));
			
			livre.append(4); //Tipo de modalidade
			
			livre.append(nossoNumero.substring(6));
			
			livre.append(digVerificadorMod11CxEconomica(livre.toString())); //DV Modulo 11

		}
		else if(conta.getAb45layout() == 140 || conta.getAb45layout() == 141) //SICREDI
		{
			Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 0, 0, 0);
			String nossoNumero = ""+da022.getDa022nossonum();
			if(da022.getDa022dvnossonum() != null)
			{
				nossoNumero += da022.getDa022dvnossonum();
			}

			// First digit is 1 for layout 140 and 3 for 141.
			livre.append(conta.getAb45layout().equals(140) ? 1 : 3); //Produto
			livre.append(1); //Parcela
			livre.append(formatarCampo(""+nossoNumero, 9)); //Nosso Número

			livre.append(formatarCampo(conta.getAb45agencia(), 4)); //Agência
			
			livre.append(formatarCampo(parametro.getAb451conteudo(), 2)); //Cooperativa
			
			livre.append(formatarCampo(conta.getAb45conta(), 5)); //Conta Corrente
			
			// 1 when the document value is non-zero, 0 when it equals 0.
			livre.append(da022.getDa02().getDa02valor().equals(0d) ? 0 : 1);
			livre.append(0);
			
			// digVerificadorMod11Sicred reads exactly the 24 digits built so far.
			livre.append(digVerificadorMod11Sicred(livre.toString())); //DV Modulo 11
		}
		else if(conta.getAb45layout() == 160) //Santander
		{
			Ab451 parametro = ab451Dao.findByUniqueKey(conta.getAb45id(), 0, 27, 0);
			String conteudoParametro = parametro == null ? null : parametro.getAb451conteudo();
			// Contents shorter than three characters become empty; longer ones are widened to 20
			// and only the characters from position 17 on are kept.
			conteudoParametro = conteudoParametro == null || conteudoParametro.length() < 3 ? "" : StringUtils.ajustarCampo(conteudoParametro, 20, '0', true).substring(17); 
			
			Ab451 parametro2 = ab451Dao.findByUniqueKey(conta.getAb45id(), 0, 0, 0);
			String conteudoParametro2 = parametro2 == null ? null : parametro2.getAb451conteudo();
			
			livre.append(3);
			livre.append(formatarCampo(conteudoParametro, 3));
			livre.append(formatarCampo(conteudoParametro2, 9));
			// Nosso número and its check digit, concatenated and fitted to 12.
			livre.append(formatarCampo(""+da022.getDa022nossonum()+da022.getDa022dvnossonum(), 12));
		}
		else if(conta.getAb45layout() == 190) //Sofisa
		{
			//Recupero o primeiro parâmetro
			Ab451 parametro1 = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 108, 0);
			//recupero o parâmetro que contém a CDC, a partir do primeiro parâmetro
			Ab4511 parametro2 = parametro1 == null ? null : ab4511Dao.findByUniqueKey(parametro1.getAb451id(), parametro1.getAb451conteudo());
			// Any missing link in the parameter chain leaves the CDC null.
			String conteudoParametro = parametro2 == null ? null : parametro2.getAb4511cdc();
			
			livre.append(formatarCampo(conta.getAb45agencia(), 4));//4 - agencia
			livre.append(formatarCampo(conta.getAb45conta(), 7)); //7 - conta
			livre.append(formatarCampo(conta.getAb45digconta(), 1)); //1 - dv da conta
			livre.append(formatarCampo(""+da022.getDa022nossonum(), 7)); //7 - parte do nosso número
			livre.append(formatarCampo(da022.getDa022dvnossonum(), 1)); //1 - dv da nosso número
			livre.append(formatarCampo(conteudoParametro, 2));
			livre.append("000");
		}
		
		return livre.toString();
	}

	/**
	 * Keeps only the digits of campo and fits them to tamanho with '0' as fill; every fixed-width
	 * numeric field goes through this helper.
	 */
	private String formatarCampo(String campo, int tamanho)
	{
		return StringUtils.ajustarCampo(StringUtils.filtrarNumeros(campo), tamanho, '0', true);
	}
	
	/**
	 * monta o fator de vencimento para o código de barras
	 * @param vcto data de vencimento
	 * @return dias desde 07/10/1997, reiniciando em 1000 a cada 9000 dias após 9999
	 */
	private Long definirFatorVcto(Date vcto)
	{
		// Day count from the base date to the due date, with the time zeroed on the base; the
		// month argument to Calendar is zero-based.
		Calendar calendar = new GregorianCalendar();
		calendar.set(1997, 9, 7);
		MetodosDiversos.zerarTempoCalendar(calendar);
		Long fator = MetodosDiversos.dateDif(calendar.getTime(), vcto, MetodosDiversos.TipoData.DIAS);
		// Past 9999 the factor wraps back to 1000: 10000 gives (9000 % 9000) + 1000 = 1000, and
		// 10001 gives 1001.
		return fator > 9999 ? (fator - 1000) % 9000 + 1000 : fator;
	}

	/**
	 * este método calcula o dígito verificador do código de barras pelo modulo 11
	 */
	private int modulo11DigitoGeral(String barras)
	{
		int peso = 2;
		int elemento = 0;
		int digito = 0;
		int somatorio = 0;

		// Walks the 43 digits from right to left with weights 2 to 9, starting again at 2 after 9.
		for (int i = 43; i > 0; i--)
		{
			elemento = Integer.parseInt(barras.substring(i - 1, i));
			somatorio += elemento * peso;

			peso = peso == 9 ? 2 : peso + 1;
		}

		int resto = (somatorio % 11);

		// Remainders 0, 1 and 10 give 1, so this digit is never 0; for example, a sum of 105
		// leaves 6 and gives 5.
		if (resto == 0 || resto == 1 || resto == 10)
		{
			digito = 1;
		}
		else
		{
			digito = 11 - resto;
		}
		return digito;
	}
	
	/**
	 * este método calcula o dígito verificador do campo livre pelo modulo 11 para o Sicredi
	 */
	private int digVerificadorMod11Sicred(String barras)
	{
		int peso = 2;
		int elemento = 0;
		int digito = 0;
		int somatorio = 0;

		// Reads 24 digits from the right with the same 2-9 weight cycle.
		for (int i = 24; i > 0; i--)
		{
			elemento = Integer.parseInt(barras.substring(i - 1, i));
			somatorio += elemento * peso;

			peso = peso == 9 ? 2 : peso + 1;
		}

		// Integer remainder of the sum divided by 11, the same as somatorio % 11 for a
		// non-negative sum.
		int resto = somatorio - (11 * (somatorio / 11));

		// Remainders 0 and 1 give 0; any other remainder gives 11 minus it, so a remainder of 4
		// gives 7.
		if (resto == 0 || resto == 1)
		{
			digito = 0;
		}
		else
		{
			digito = 11 - resto;
		}
		return digito;
	}

	/**
	 * este método calcula o dígito verificador do nosso número pelo modulo 11 para o Unibanco
	 */
	private int digVerificadorMod11Unibanco(String barras)
	{
		int peso = 2;
		int elemento = 0;
		int digito = 0;
		int somatorio = 0;

		// Reads 12 digits: the leading 1 plus the 11 nosso número digits.
		for (int i = 12; i > 0; i--)
		{
			elemento = Integer.parseInt(barras.substring(i - 1, i));
			somatorio += elemento * peso;

			peso = peso == 9 ? 2 : peso + 1;
		}

		int resto = somatorio % 11;

		// Remainder 0 or 10 gives 0, and 1 gives 1; any other gives 11 minus the remainder, so 3
		// gives 8.
		if (resto == 0 || resto == 10)
		{
			digito = 0;
		}
		else if(resto == 1)
		{
			digito = 1;
		}
		else
		{
			digito = 11 - resto;
		}
		return digito;
	}
	
	/**
	 *Calcula dígito verificador do método módulo 11 pela metodologia Caixa
	 */
	private int digVerificadorMod11CxEconomica(String barras)
	{
		int peso = 2;
		int somatorio = 0;

		for (int i = 24; i > 0; i--)
		{
			somatorio += Integer.parseInt(barras.substring(i - 1, i)) * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}

		//Modulo 11
		int resto = somatorio >= 11 ? somatorio % 11 : somatorio;
		// resto equals somatorio % 11 for a non-negative sum; remainders 0 and 1 make dv 11 and
		// 10, and both become 0.
		int dv = 11 - resto;
		if(dv > 9)
		{
			dv = 0;
		}
		return dv;
	}
	
	/**
	 * este método calcula o dígito verificador pelo método módulo 10
	 * @param campo valor a calcular
	 * @param layout layout do banco
	 * @return dígito verificador
	 */
	public int modulo10(String campo, int layout)
	{
		int valor = 0;
		int elemento = 0;
		int dac = 0;
		int somatorio = 0;
		int peso = 2;
		// Widening to 25 lets one loop serve every field length, and the added zeros add nothing
		// to the sum.
		campo = StringUtils.ajustarCampo(campo, 25, '0', true);

		for(int i=25; i > 0; i--)
		{
			valor = Integer.parseInt(campo.substring(i-1, i));
			elemento = valor * peso;
			// A two-digit product is reduced to its digit sum, so 7 × 2 = 14 counts as 5.
			if(elemento >= 10)
			{
				String strAux = ""+elemento;
				elemento = Integer.parseInt(strAux.substring(0, 1))
						 + Integer.parseInt(strAux.substring(1));
			}
			somatorio += elemento;
			//regra geral
			peso = peso == 2 ? 1 : 2;
		}

		// Each layout group maps the sum to a digit in its own way; a layout that is in no group
		// returns 0.
		if(layout == 1 || layout == 140 || layout == 141) //Banco do Brasil ou Sicredi
		{
			int resto = somatorio % 10; //módulo 10

			if(resto > 0)
			{
				// Works out to 10 minus the remainder: a sum of 23 gives 7, and a sum of 30 takes
				// the else branch and gives 0.
				dac = somatorio - (somatorio % 10) + 10 - somatorio;
			}
			else
			{
				dac = resto;
			}
		}
		else if(layout == 20 || layout == 11 || layout == 12 || layout == 30 ||
				layout == 40 || layout == 60 || layout == 160) //Unibanco, Bradesco, Real, Itaú, Caixa ou Santander
		{
			int resto = somatorio % 10; //módulo 10
			// Remainder 0 gives 10, which is turned into 0.
			dac = 10 - resto;
			if(dac == 10)
			{
				dac = 0;
			}
		}
		else if(layout == 90 || layout == 190) //LBR ou Sofisa
		{
			dac = somatorio % 10; //módulo 10
			if(dac > 0)
			{
				dac = 10 - dac;
			}
		}
		else if(layout == 120) //Mercantil do Brasil
		{
			// A sum below 10 gives 10 minus the sum, so 4 gives 6.
			if(somatorio < 10)
			{
				dac = 10 - somatorio;
			}
			else
			{
				int resto = somatorio % 10; //módulo 10
				if(resto == 0)
				{
					dac = 0;
				}
				else
				{
					dac = 10 - resto;
				}
			}
		}
		else if(layout == 130 || layout == 131 || layout == 132) //Sicoob
		{
			int resto = somatorio % 10; //módulo 10
			
			dac = 10 - resto;
			// Remainder 0 gives 10, and its digit sum turns it into 1 rather than 0.
			if(dac >= 10)
			{
				String strAux = ""+dac;
				dac = Integer.parseInt(strAux.substring(0, 1))
						 + Integer.parseInt(strAux.substring(1));
			}
		}
		else if(layout == 10) //Bradesco
		{
			int resto = somatorio % 10; //módulo 10
			// num is the first digit of a sum with more than one digit, else 0; a sum of 47 gives
			// prox 50 and digit 3, and a sum of 7 gives prox 10 and digit 3.
			int num = ("" + somatorio).length() == 1 ? 0 : Integer.parseInt( ("" + somatorio).substring(0, 1) );
			int prox = (num + 1) * 10;
			dac = prox - somatorio;
			if(dac == 10)
			{
				dac = 0;
			}
		}
		return dac;
	}


	/**
	 * Marca como já impressos os documentos informados
	 * @param id -  ID do da02 que foi impresso
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void atualizarDocumentosJaImpressos(Long id) throws Exception, ValidacaoException
	{
		Set<Long> ids = new HashSet<Long>();
		ids.add(id);
		
		atualizarDocumentosJaImpressos(ids);
	}
	
	/**
	 * Marks the documents through da02Dao in one transaction; any failure is rolled back and
	 * rethrown, and the session is closed either way.
	 */
	public void atualizarDocumentosJaImpressos(Set<Long> ids) throws Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			da02Dao.atualizaDocumentosImpressos(ids);
			
			RootDAO.commit(transaction);
		}
		catch(Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	
	/**
	 * Emails each recipient one message that carries one PDF per document. Missing sender or
	 * report file, or no documents found, raises ValidacaoException before anything is sent.
	 */
	public void enviarEmailDocumentos(Aa48 remetente, String assunto, int agrupamento, String jasperFile, Integer movimento, ParametrosWhere where, Integer codigoBanco, Integer codigoCarteira, Date dataInicial, Date dataFinal, Integer carteira, Map<String, Object> parametros) throws Exception
	{
		if(remetente == null)
		{
			throw new ValidacaoException("Necessário informar o e-mail do remetente.");
		}
		
		if(jasperFile == null)
		{
			throw new ValidacaoException("Necessário informar o Local/Nome do arquivo Jasper para emissão de boletos.");
		}
		

		List<Da02> list = da02Dao.findDocumentosAReceberByMovimentoBancario(movimento, where, codigoBanco, codigoCarteira, dataInicial, dataFinal);
		
		if(list == null || list.size() == 0)
		{
			throw new ValidacaoException("Não foram encontrados documentos a serem enviados por e-mail.");
		}

		if(assunto == null)
		{
			// The default subject names the active company.
			assunto = "Boleto: "+this.getVariaveisDoSistema().getEmpresaAtiva().getAa65na();
		}
		
		// For each group key, holds the document number, recipient name, e-mail and the list of
		// documents.
		MultiKeyMap map = new MultiKeyMap("da02num, aa80nome, aa80email, da02s");
		for(Da02 da2 : list)
		{
			System.out.println(da2.getDa02num()+"  -  "+da2.getDa02dtvcton());
			
			// agrupamento 0 groups by document number, so installments of one number share a
			// message; any other value groups by the entity's ab80id. Both kinds of key are Long,
			// so the TreeSet below can sort them.
			Long id = agrupamento == 0 ? (long) da2.getDa02num().intValue() : da2.getAb80ByDa02ent().getAb80id().longValue();
			// Number, name and e-mail are overwritten by each document in the group, so the
			// group's last document supplies them.
			map.put(id, "da02num", da2.getDa02num());
			map.put(id, "aa80nome", da2.getAb80ByDa02ent().getAa80().getAa80nome());
			map.put(id, "aa80email", da2.getAb80ByDa02ent().getAa80().getAa80email());
			
			List<Da02> l = (List<Da02>) map.getValueAt(id, "da02s");
			if(l == null)
			{
				l = new ArrayList<Da02>();
			}
			l.add(da2);
			map.put(id, "da02s", l);
		}
		
		if(map != null && map.size() > 0)
		{
			// Sorting the keys sends the messages in ascending key order.
			TreeSet ids = new TreeSet();
			ids.addAll(map.keySet());
			
			//enviando boletos individualmente
			for(Object id : ids)
			{
				try
				{
					String emailDestino = map.getValorString(id, "aa80email");
					if(emailDestino == null)
					{
						// Groups without an e-mail address are skipped.
						continue;
					}
					
					Email email = new Email(remetente);
					email.setAssunto(assunto);
					StringBuilder corpoMensagem = new StringBuilder("");
					corpoMensagem.append("Esta mensagem refere-se a boleto enviado para:");
					corpoMensagem.append("<p><b>"+map.getValorString(id, "aa80nome")+"</b>");
					
					for(Da02 da2 : ((List<Da02>) map.getValueAt(id, "da02s")))
					{
						corpoMensagem.append("<br><b>Número:</b> "+StringUtils.ajustarCampo(da2.getDa02num(), 9)+" <b>Parcela:</b> "+da2.getDa02parcela());
						
						// Each document is filled separately through the single-id getBoleto; the
						// shared parametros map keeps the DATA_PROCESSAMENTO and CARTEIRA set by
						// the first fill.
						byte[] bytesPDF = JasperExportManager.exportReportToPdf(this.getBoleto(jasperFile, da2.getDa02id(), movimento, carteira, parametros));
						ByteArrayDataSource data = new ByteArrayDataSource(bytesPDF, "application/pdf");
						// Installment "0" adds no suffix; any other installment adds an underscore
						// and its value.
						String nomeArquivo = "Boleto - "+StringUtils.ajustarCampo(da2.getDa02num(), 9)+(da2.getDa02parcela().equals("0") ? "" : "_"+da2.getDa02parcela())+".pdf";
						email.anexar(data, nomeArquivo, nomeArquivo);
					}
					corpoMensagem.append("<p><p>");
					email.setCorpoMsg(corpoMensagem.toString());
					email.setEmailDestinoPara(emailDestino);
					
					email.enviar();
				}
				catch(Exception e)
				{
					// A failure for one recipient is printed and the loop moves on to the next, so
					// the method returns normally even if every send fails.
					System.out.println(e);
				}
			}
		}
	}
}
