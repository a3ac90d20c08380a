package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.factory.BOFactory;
import sam.kernel.factory.DAOFactory;
import sam.kernel.util.TextFile;
import sam.types.Decimal;

/** Linhas da EFD-Contribuições: campos entre "|", valores sem sinal com vírgula */
public class SGT1520BOTest {
	private static SGT1520BO bo;

	@TempDir
	File dir;

	@BeforeAll
	static void iniciar() {
		if (RootDAO.factory == null) RootDAO.factory = new DAOFactory();
		if (ProcessoMultitec.factory == null) ProcessoMultitec.factory = new BOFactory();
		bo = ProcessoMultitec.factory.getSGT1520BO();
	}

	private static Method metodo(String nome, Class<?>... tipos) throws Exception {
		Method m = SGT1520BO.class.getDeclaredMethod(nome, tipos);
		m.setAccessible(true);
		return m;
	}

	@Test
	public void registro9900SoParaRegistrosComLinhas() throws Exception {
		File f = new File(dir, "efd.txt");
		TextFile txt = new TextFile(f.getPath(), true, "|", TextFile.TipoArquivo.ESCRITA);
		Method r9900 = metodo("gerarRegistro9900", TextFile.class, String.class, int.class);
		r9900.invoke(bo, txt, "C100", 5);
		r9900.invoke(bo, txt, "C170", 0);
		r9900.invoke(bo, txt, "9999", 1);
		txt.close();
		assertEquals("|9900|C100|5|\r\n|9900|9999|1|\r\n", Files.readString(f.toPath()));
	}

	@Test
	public void valoresNoFormatoDoSped() throws Exception {
		Method valor = metodo("formatarValor", Decimal.class, int.class, boolean.class);
		Method valor2 = metodo("formatarValor", Decimal.class, int.class);
		assertEquals("1234,57", valor2.invoke(bo, new Decimal("-1234.567"), 2));
		assertEquals("12,5000", valor2.invoke(bo, new Decimal("12.5"), 4));
		assertEquals("0,00", valor2.invoke(bo, new Decimal(0), 2));
		assertNull(valor.invoke(bo, new Decimal(0), 2, false));
		assertNull(valor2.invoke(bo, null, 2));
		assertEquals("12345678000190", SGT1520BO.retirarMascara("12.345.678/0001-90"));
	}
}
