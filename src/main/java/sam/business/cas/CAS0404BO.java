/*
 * Reads a fixed-column text file of bank agencies and postal code ranges, using 1-based inclusive
 * start and end columns. exibirArquivoTexto previews the agency field and the two range fields of
 * the first five lines, so the caller can check the column positions. importarArquivoTexto uses
 * the same columns to replace every Aa63 row of one bank with one row per file line. It inserts in
 * batches of 5000 inside a single transaction.
 */
package sam.business.cas;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.MultiHashMap;
import org.apache.log4j.Logger;

import sam.dao.cas.Aa63DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa63;

public class CAS0404BO
	extends ProcessoMultitec
{
	/**
	 * Método responsável por exibir as cinco primeiras linhas de um arquivo texto possicional.
	 *
	 * @param	codigo 		   Integer
	 * @param	path		   String
	 * @param	agStartColumn  Integer
	 * @param	agFinalColumn  Integer
	 * @param	zipStartColumn Integer
	 * @param	zipEndColumn   Integer
	 * @param	zipStartColumn2   Integer
	 * @param	zipEndColumn2   Integer
	 * @return	multiHashMap
	 * @throws MultitecException
	 */
	public MultiHashMap exibirArquivoTexto(Integer codigo, String path, Integer agStartColumn, Integer agFinalColumn,
										   Integer zipStartColumn, Integer zipEndColumn,
										   Integer zipStartColumn2, Integer zipEndColumn2)
		throws MultitecException
	{
		MultiHashMap multiHashMap = null;

		try
		{
			File file = new File(path);
			BufferedReader bufferedReader = null;
			FileReader fileReader = null;
			String textLine;
			int linha=0;

			if (!file.exists())
				throw new MultitecRuntimeException("Arquivo " + path + " inexistente.");

				fileReader = new FileReader(file);
				bufferedReader = new BufferedReader(fileReader);
				multiHashMap = new MultiHashMap();

				// Stops after five lines or at the end of the file, whichever comes first; an
				// empty file yields an empty map.
				for(textLine = bufferedReader.readLine(); textLine != null && linha != 5; textLine = bufferedReader.readLine())
				{
					linha ++;

					// Columns are 1-based and inclusive: start 5 and end 8 become substring(4, 8),
					// the characters at positions 5 to 8. Each line-number key collects three
					// values in this order, and a line too short for any range throws, failing the
					// whole preview.
					multiHashMap.put(linha, textLine.substring(agStartColumn - 1, agFinalColumn));
					multiHashMap.put(linha, textLine.substring(zipStartColumn - 1, zipEndColumn));
					multiHashMap.put(linha, textLine.substring(zipStartColumn2 - 1, zipEndColumn2));
				}

				bufferedReader.close();
				fileReader.close();
		}
		catch (Exception e)
		{
			// Any failure, including a missing file or a short line, is wrapped in an unchecked
			// MultitecRuntimeException.
			throw new MultitecRuntimeException("Erro ao exibir arquivo texto", e);
		}

		return multiHashMap;
	}

	/**
	 * Método responsável pela importação de um arquivo texto possicional.
	 *
	 * @param	codigo 		   Integer
	 * @param	path  		   String
	 * @param	agStartColumn  Integer
	 * @param	agFinalColumn  Integer
	 * @param	zipStartColumn Integer
	 * @param	zipEndColumn   Integer
	 * @param	zipStartColumn2 Integer
	 * @param	zipEndColumn2   Integer
	 * @return	boolean
	 * @throws 	MultitecException
	 */
	public boolean importarArquivoTexto(Integer codigo, String path, Integer agStartColumn, Integer agFinalColumn,
										Integer zipStartColumn, Integer zipEndColumn,
										Integer zipStartColumn2, Integer zipEndColumn2)
		throws MultitecException, ThreadCanceladaException
	{
		List<Aa63> arrayList;
		Aa63 aa63;
		Logger logger = Logger.getLogger(CAS0404BO.class);
		Transaction session = null;

		logger.info("*** Iniciando importação do arquivo texto " + path + " de Bancos Por CEP ***");

		try
		{
			Aa63DAO aa63Dao = RootDAO.factory.getAa63DAO();
			long registro = 0;
			String bancoAgencia;
			int linha = 0;

			File file = new File(path);
			BufferedReader bufferedReader = null;
			FileReader fileReader = null;
			int num1, num2;

			String textLine;

			// A missing file throws before the transaction opens, so nothing is deleted.
			if (!file.exists())
				throw new MultitecRuntimeException("Arquivo " + path + " inexistente.");

			logger.info("Abrindo o arquivo " + path);

			fileReader = new FileReader(file);
			bufferedReader = new BufferedReader(fileReader, 1048576); // 1 MB
			logger.info("Iniciando a importação do arquivo " + path);
			// The first line is read before anything is deleted, so an empty file returns false
			// and leaves the bank's existing rows untouched.
			textLine = bufferedReader.readLine();

			if (textLine == null)
				return false;

			logger.info("Excluindo registros do banco " + codigo);

			session = super.openTransaction();
			session.beginTransaction();

			// The delete of the bank's old ranges and the new inserts share one transaction, so a
			// failure on any line restores the old data.
			aa63Dao.deleteByNumBco(codigo);

			arrayList = new ArrayList<Aa63>();

			while(textLine != null)
			{
				linha++;

				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// Uses the same 1-based inclusive column rule as the preview. A non-numeric postal
				// field makes parseInt throw, which aborts the whole import.
				bancoAgencia = textLine.substring(agStartColumn - 1, agFinalColumn);
				super.setMensagem("Importando CEPs da agência " + bancoAgencia + ", linha " + linha);

				num1 = Integer.parseInt(textLine.substring(zipStartColumn - 1, zipEndColumn));
				num2 = Integer.parseInt(textLine.substring(zipStartColumn2 - 1, zipEndColumn2));
				registro++;

				aa63 = new Aa63();
				aa63.setAa63agencia(bancoAgencia);
				aa63.setAa63numbco(codigo);
				aa63.setAa63cepfinal(num2);
				aa63.setAa63cepinicial(num1);

				arrayList.add(aa63);

				// Grava em lotes de 5000 registros
				if ((registro % 5000) == 0)
				{
					// Example: 12000 lines give inserts of 5000 and 5000 here, then 2000 after the
					// loop; each flush starts a fresh list.
					aa63Dao.insertList(arrayList);
					arrayList = new ArrayList<Aa63>();
				}

				textLine = bufferedReader.readLine();
			}

			// Flushes the last partial batch; it is skipped when the line count is an exact
			// multiple of 5000.
			if (arrayList.size() > 0)
				aa63Dao.insertList(arrayList);

			logger.info("Importação do arquivo " + path + " realizada com sucesso");

			bufferedReader.close();
			fileReader.close();

			RootDAO.commit(session);

			return true;
		}
		catch (Exception e)
		{
			// Failures in the loop or in the DAO calls undo the delete as well as any inserted
			// batches, and are rethrown wrapped in MultitecRuntimeException.
			RootDAO.rollback(session);
			throw new MultitecRuntimeException("Erro ao executar importação do arquivo texto", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
