/*
 * Exercises the NF-e correction letter flow. SRF0212BO records letters in sequence on a note,
 * SRF0206BO applies the SEFAZ return and places the return files, and SRF8508BO reports the
 * approved letters. Both tests create the note's delivery record with DadosSRF.transporte before
 * recording a letter. carta reads the letters back through the record the Ea012 DAO finds by the
 * note id.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0128;

/** Carta de correção da NF-e: gravar, retorno da SEFAZ e relatório das cartas aprovadas. */
public class CartaCorrecaoTest {

	/**
	 * Returns the letter with sequence seq, or null when none of the note's letters has it.
	 */
	static Ea0128 carta(Ea01 nota, int seq) {
		for (Ea0128 c : RootDAO.factory.getEa012DAO().findByUniqueKey(nota.getEa01id()).getEa0128s())
			if (c.getEa0128seq() == seq) return c;
		return null;
	}

	@Test
	public void cartasEmSequenciaAposORetornoAprovado() throws Exception {
		SistemaTeste.instalar();
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE CCE");
		GregorianCalendar emissao = new GregorianCalendar(2024, 2, 10);
		Ea01 nota = DadosSRF.documento(tipo, 801, cliente, emissao.getTime());
		nota.setEa01validnfe(3);
		nota.setEa01chavenfe("35240312345678000190550010000008011000008010");
		RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
		DadosSRF.transporte(nota, 1);
		SRF0212BO bo = new SRF0212BO();
		bo.gravarCartaCorrecao(nota, "Onde se le rua A leia-se rua B");
		// A new letter gets sequence 1 and status 0, awaiting a return, and its text is stored as
		// given.
		assertEquals("0 Onde se le rua A leia-se rua B", carta(nota, 1).getEa0128status() + " " + carta(nota, 1).getEa0128correcao());
		// a primeira ainda sem retorno: outra não é aceita
		assertThrows(ValidacaoException.class, () -> bo.gravarCartaCorrecao(nota, "Outra"));
		// retorno 135 (evento registrado): aprovada
		Ea0128 primeira = carta(nota, 1);
		// Return 135 with a return date makes atualizarValidacaoCCe set status 2. Only then is a
		// second letter accepted, as sequence 2 with status 0 again.
		primeira.setEa0128codvalid(135);
		primeira.setEa0128dtret(emissao.getTime());
		ProcessoMultitec.factory.getSRF0206BO().atualizarValidacaoCCe(primeira);
		assertEquals(Integer.valueOf(2), carta(nota, 1).getEa0128status());
		bo.gravarCartaCorrecao(nota, "Onde se le rua B leia-se rua C");
		assertEquals("0 Onde se le rua B leia-se rua C", carta(nota, 2).getEa0128status() + " " + carta(nota, 2).getEa0128correcao());
		// relatório das CC-e aprovadas
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8508BO().getDadosRelatorio(1, 99, new ParametrosWhere(), 800, 899, true, emissao.getTime(),
				emissao.getTime(), new HashMap<String, Object>()));
		assertEquals(true, textos.contains("Onde se le rua A leia-se rua B"), textos.toString());
		assertEquals(false, textos.contains("Onde se le rua B leia-se rua C"), textos.toString());
	}

	@TempDir
	File dir;

	@Test
	public void retornoDaCartaVaiParaABackupDasCartas() throws Exception {
		SistemaTeste.instalar();
		Ea01 nota = DadosSRF.documento(DadosSRF.tipoDocumento(), 802, DadosSRF.entidade("CLIENTE CCE 2"), new GregorianCalendar(2024, 2, 10).getTime());
		nota.setEa01validnfe(3);
		RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
		DadosSRF.transporte(nota, 1);
		new SRF0212BO().gravarCartaCorrecao(nota, "Onde se le rua A leia-se rua B");
		Ea0128 carta = carta(nota, 1);
		// Code 135 is set in memory only and reaches processarRetornos together with the letter's
		// return file.
		carta.setEa0128codvalid(135);
		File nfe = new File(dir, "nfe"), cartas = new File(dir, "cartas"), xml = new File(dir, "cce.xml");
		nfe.mkdir();
		cartas.mkdir();
		Files.writeString(xml.toPath(), "<retEnvEvento/>");
		HashMap<Ea0128, File> retornos = new HashMap<Ea0128, File>();
		retornos.put(carta, xml);
		// No NF-e returns, only this letter's. Its file must end up in the letters folder and not
		// in the NF-e folder.
		ProcessoMultitec.factory.getSRF0206BO().processarRetornos(new HashMap<Ea01, File>(), retornos, nfe.getPath(), cartas.getPath(), null, null, null);
		assertEquals(true, new File(cartas, "cce.xml").exists());
		assertEquals(false, new File(nfe, "cce.xml").exists());
	}
}
